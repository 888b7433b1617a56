/*
 * Holds the navigation arguments for a command detail screen. fromBundle reads a required,
 * non-null Command stored under "command" into the arguments map, and getCommand, equals, hashCode
 * and toString all work from that one entry.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.domain.models.Command;

import java.io.Serializable;
import java.util.HashMap;

public final class CommandDetailFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private CommandDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static CommandDetailFragmentArgs fromBundle(Bundle bundle) {
    CommandDetailFragmentArgs __result = new CommandDetailFragmentArgs();
    // The class loader is set before reading so the bundle can rebuild the stored Command object.
    bundle.setClassLoader(CommandDetailFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so an instance returned
    // here holds a non-null command.
    if (bundle.containsKey("command")) {
      // This check runs at read time and throws UnsupportedOperationException if Command is
      // neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(Command.class) && !Serializable.class.isAssignableFrom(Command.class)) {
        throw new UnsupportedOperationException(Command.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Command command = (Command) bundle.get("command");
      if (command == null) {
        throw new IllegalArgumentException("Argument \"command\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("command", command);
    } else {
      throw new IllegalArgumentException("Required argument \"command\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final Command getCommand() {
    return (Command) arguments.get("command");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CommandDetailFragmentArgs that = (CommandDetailFragmentArgs) object;
    // Two instances differ when only one holds the key, even before the values are compared.
    if (arguments.containsKey("command") != that.arguments.containsKey("command")) {
      return false;
    }
    if (getCommand() != null ? !getCommand().equals(that.getCommand()) : that.getCommand() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no command the result is 31*1+0 = 31.
    result = 31 * result + (getCommand() != null ? getCommand().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CommandDetailFragmentArgs{"
        + "command=" + getCommand()
        + "}";
  }
}
