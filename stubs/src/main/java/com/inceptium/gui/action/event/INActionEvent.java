/* Stand-in for the Inceptium host: what a menu, a button or a box does when used. */
package com.inceptium.gui.action.event;

public abstract class INActionEvent {
}
