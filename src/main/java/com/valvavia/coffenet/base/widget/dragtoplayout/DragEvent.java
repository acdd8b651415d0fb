/*
 * Immutable value pairing a scrolled-to-top flag with the sender's tag. Both fields are final and
 * set only in the constructor.
 */
package com.valvavia.coffenet.base.widget.dragtoplayout;

/**
 * Posted on the EventBus by scrolling content to say whether it is scrolled to its top
 * ("attached": a drag-down may then move the surrounding drag layout) and which view sent it.
 */
public class DragEvent {

	private final boolean attached;
	private final String tag;

	public DragEvent(boolean attached, String tag) {
		this.attached = attached;
		this.tag = tag;
	}

	public boolean isAttached() {
		return attached;
	}

	public String getTag() {
		return tag;
	}
}
