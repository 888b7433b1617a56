/*
 * Value type for a command string and its favorite flag. Equality, hashing and text form all use
 * both fields.
 */
package com.data.entities;

import kotlin.jvm.internal.Intrinsics;

public final class CommandItemEntity {
    public final String command;
    /**
     * This field is mutable and is part of both equals and hashCode. Flipping it on an item
     * already stored in a hash set or map leaves it under its old hash.
     */
    public boolean isFavorite;

    public CommandItemEntity(String command, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(command, "command");
        this.command = command;
        this.isFavorite = isFavorite;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandItemEntity)) {
            return false;
        }
        CommandItemEntity commandItemEntity = (CommandItemEntity) obj;
        return Intrinsics.areEqual(this.command, commandItemEntity.command) && this.isFavorite == commandItemEntity.isFavorite;
    }

    public final int hashCode() {
        // Computed as command hash × 31 + flag. For example, command "a" (hash 97) gives 3007 when
        // not a favorite and 3008 when a favorite.
        return (this.isFavorite ? 1 : 0) + (this.command.hashCode() * 31);
    }

    public final String toString() {
        boolean isFavorite = this.isFavorite;
        StringBuilder sb = new StringBuilder("CommandItemEntity(command=");
        sb.append(this.command);
        sb.append(", isFavorite=");
        sb.append(isFavorite);
        sb.append(")");
        return sb.toString();
    }
}
