/* Stand-in for the payment component's interface: com.jh.paymentcomponentinterface.model.CusTomTable. */
package com.jh.paymentcomponentinterface.model;

/**
 * A custom form handed to an upload page; the live code only passes it on.
 */
public class CusTomTable {
}
