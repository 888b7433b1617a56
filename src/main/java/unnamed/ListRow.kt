package unnamed

/**
 * Base of the rows of the command lists. [viewType] tells the row kinds apart: 0 is a row that
 * wraps an item ([ListEntry], e.g. [ListItem]), 1 a keyed row such as a native ad ([KeyedListItem]).
 */
abstract class ListRow(@JvmField val viewType: Int)

/** A row of the command lists that wraps an item (a command category or a command). */
abstract class ListEntry(viewType: Int) : ListRow(viewType)
