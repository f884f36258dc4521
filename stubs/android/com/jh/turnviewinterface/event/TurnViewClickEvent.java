/* Stand-in for the turn-view (carousel) component's interface: com.jh.turnviewinterface.event.TurnViewClickEvent. */
package com.jh.turnviewinterface.event;

/**
 * A tap on a carousel item; the live code ignores it.
 */
public class TurnViewClickEvent {
}
