package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * The Start requests of the setup-detail screen: the screen sends Unit, the view model receives
 * each request once. Only the latest pending request is kept.
 */
class SetupFlowHolder : Channel<Unit> by Channel(Channel.CONFLATED)
