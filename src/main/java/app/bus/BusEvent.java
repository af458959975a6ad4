/*
 * Value object that carries a message and an int type. MediaScanListener posts it on EventBus, and
 * equality and hashing use both fields.
 */
package app.bus;

import kotlin.jvm.internal.Intrinsics;

public final class BusEvent {

    private String message;
    private int type;

    public BusEvent(String str, int i) {
        // The message is checked for null here, so hashCode can call message.hashCode() without
        // its own null guard.
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
        this.type = i;
    }

    public final String getMessage() {
        return message;
    }

    public final int getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BusEvent)) {
            return false;
        }
        BusEvent busEvent = (BusEvent) obj;
        return Intrinsics.areEqual(message, busEvent.message) && type == busEvent.type;
    }

    @Override
    public int hashCode() {
        // For example, message "A" (hash 65) with type 0 gives 65*31+0 = 2015.
        return (message.hashCode() * 31) + type;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("BusEvent(message=");
        s.append(message);
        s.append(", type=");
        s.append(type);
        s.append(')');
        return s.toString();
    }
}
