/*
 * Immutable value type for one recent translation entry: an id, the text, the creation date and a
 * language code. Its equals, hashCode and toString cover all four fields.
 */
package com.data.entities;

import java.util.Date;

import unnamed.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TranslateRecentEntity {
    public final long id;
    public final String text;
    public final Date createdAt;
    public final String langCode;

    public TranslateRecentEntity(long id, String text, Date createdAt, String langCode) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(langCode, "langCode");
        this.id = id;
        this.text = text;
        this.createdAt = createdAt;
        this.langCode = langCode;
    }

    public final int hashCode() {
        long id = this.id;
        // The long id is folded into an int by XOR-ing its high and low 32 bits. For id 5 that
        // gives 5, and × 31 gives 155, which is passed with the text and 31 to combineHash. Then
        // the date hash is added, the sum is multiplied by 31, and the language code hash is
        // added.
        return this.langCode.hashCode() + ((this.createdAt.hashCode() + HashUtils.combineHash(this.text, ((int) (id ^ (id >>> 32))) * 31, 31)) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslateRecentEntity)) {
            return false;
        }
        TranslateRecentEntity translateRecentEntity = (TranslateRecentEntity) obj;
        // Ids are compared first, so entries with different ids are never equal even when the
        // text, date and language all match.
        return this.id == translateRecentEntity.id && Intrinsics.areEqual(this.text, translateRecentEntity.text) && Intrinsics.areEqual(this.createdAt, translateRecentEntity.createdAt) && Intrinsics.areEqual(this.langCode, translateRecentEntity.langCode);
    }

    public final String toString() {
        long id = this.id;
        String text = this.text;
        Date createdAt = this.createdAt;
        String langCode = this.langCode;
        // Lists the fields in declaration order, which matches the constructor parameters.
        StringBuilder sb = new StringBuilder("TranslateRecentEntity(id=");
        sb.append(id);
        sb.append(", text=");
        sb.append(text);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", langCode=");
        sb.append(langCode);
        sb.append(")");
        return sb.toString();
    }
}
