package app.bus;

import f.l.b.d_2;

public final class BusEvent {

    private String message;
    private int type;

    public BusEvent(String str, int i) {
        d_2.d(str, "message");
        this.message = str;
        this.type = i;
    }

    public final String getMessage() {
        return message;
    }

    public final int getType() {
        return type;
    }

    /**
     * Equality uses both message and type, so two events with the same pair are interchangeable as
     * map values or set members.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BusEvent)) {
            return false;
        }
        BusEvent busEvent = (BusEvent) obj;
        return d_2.a(message, busEvent.message) && type == busEvent.type;
    }

    /**
     * Calls message.hashCode() directly, so message must be non-null.
     */
    @Override
    public int hashCode() {
        return (message.hashCode() * 31) + type;
    }

    @Override
    public String toString() {
        StringBuilder s = e.b.b.a.a.s("BusEvent(message=");
        s.append(message);
        s.append(", type=");
        s.append(type);
        s.append(')');
        return s.toString();
    }
}
