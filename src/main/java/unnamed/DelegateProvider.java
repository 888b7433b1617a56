package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Gives access to the delegate of an object.
 */
public interface DelegateProvider {
    /**
     * Returns the object this provider exposes as its delegate.
     */
    SupportSQLiteOpenHelper getDelegate();
}
