/*
 * Pretty-printing JSON writer that tracks nesting depth in indentCount. resetFirst raises the
 * depth, endScope lowers it, and markNotFirst starts a new line indented once per level.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PrettyJsonWriter extends JsonValueWriter {
   public final JsonFormat json;
   public int indentCount;

   @Override
   public final void resetFirst() {
      this.firstElement = true;
      ++this.indentCount;
   }

   @Override
   public final void markNotFirst() {
      this.firstElement = false;
      this.writeRaw("\n");

      // Example: at depth 2 with a two-space indent, four spaces follow the newline.
      for (int i = 0; i < this.indentCount; ++i) {
         this.writeRaw(this.json.settings.prettyPrintIndent);
      }
   }

   @Override
   public final void beginScope() {
      this.writeChar(' ');
   }

   @Override
   public final void endScope() {
      --this.indentCount;
   }

   public PrettyJsonWriter(JsonOutput jsonOutput, JsonFormat json) {
      super(jsonOutput);
      Intrinsics.checkNotNullParameter(json, "json");
      this.json = json;
   }
}
