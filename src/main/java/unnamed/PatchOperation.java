/*
 * Holds one list-update operation: a type code, two positions and an optional payload. equals
 * compares all four fields, except for one case. Type 8 ("mv") between two adjacent positions also
 * matches the same move written in reverse. hashCode mixes only the type and the two positions.
 */
package unnamed;

/**
 * Describes one update operation: its type, two positions and an optional payload.
 */
public final class PatchOperation {

    public int opType;
    public int positionA;
    public int positionB;
    public Object payload;

    public PatchOperation(int opType, Object payload, int positionA, int positionB) {
        this.opType = opType;
        this.positionA = positionA;
        this.positionB = positionB;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so subclass instances never compare equal.
        if (o == null || PatchOperation.class != o.getClass()) return false;
        PatchOperation that = (PatchOperation) o;
        if (opType != that.opType) return false;
        // a move between neighbouring positions equals the same move in reverse
        if (opType == 8 && Math.abs(positionB - positionA) == 1
                && positionB == that.positionA && positionA == that.positionB) {
            // For example mv s:3 c:4 equals mv s:4 c:3. mv s:3 c:5 does not, because the gap is 2.
            return true;
        }
        if (positionB != that.positionB) return false;
        if (positionA != that.positionA) return false;
        // Payloads are compared with their own equals. Two null payloads count as equal, and a
        // null and a non-null payload never do.
        if (payload != null) {
            if (!payload.equals(that.payload)) return false;
        } else if (that.payload != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines type, positionA and positionB with the usual 31 multiplier; the payload does
        // not take part.
        int result = opType;
        result = 31 * result + positionA;
        result = 31 * result + positionB;
        return result;
    }

    @Override
    public String toString() {
        // Labels types 1, 4, 2 and 8 as add, up, rm and mv, and any other code as ??. No separator
        // is printed before "c:", giving output like "1a2b3c[mv,s:3c:4,p:null]".
        return Integer.toHexString(System.identityHashCode(this)) + "[" +
                (opType == 1 ? "add" : opType == 4 ? "up"
                        : opType == 2 ? "rm" : opType == 8 ? "mv" : "??")
                + ",s:" + positionA + "c:" + positionB
                + ",p:" + payload + "]";
    }
}
