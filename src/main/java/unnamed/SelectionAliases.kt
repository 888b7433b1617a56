package unnamed

/** The selection actions under the names their collectors use. */
typealias RecentWrap = SelectionAction.Toggle

typealias ResetSelection = SelectionAction.ClearAll

typealias SelectAll = SelectionAction.SelectAll
