/*
 * Builds a table indexed by WireFormat.FieldType ordinal that gives each of seventeen listed types
 * a case number from 1 to 17, in alphabetical order of their names. A switch can then branch on
 * the table entry rather than on the enum itself. Any type not listed keeps 0.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.WireFormat;

// Maps each field type to its case number for switch statements.
public abstract class WireFormatFieldTypeSwitchMap {
    /**
     * Sized to the enum's constant count when the class loads, so every ordinal is a valid index
     * and each entry starts at 0.
     */
    public static final int[] $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType =
            new int[WireFormat.FieldType.values().length];

    static {
        // Each assignment sits in its own try. If a constant is absent from the loaded enum, the
        // NoSuchFieldError leaves only that entry at 0 while the rest still fill in.
        try {
            // Example: if BOOL has ordinal 0, entry 0 becomes 1. The case number follows this
            // listing's order, not the ordinal.
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.ENUM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.FIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.FLOAT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.INT32.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.INT64.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.UINT32.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        // UINT64 takes 17, the highest case number assigned.
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$WireFormat$FieldType[WireFormat.FieldType.UINT64.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
