/* Stand-in for another component's interface: the personal page component's count callback, handed to IGetNumber. */
package com.jh.mypersonalpagerinterface.interfaces;

public interface INumber {
}
