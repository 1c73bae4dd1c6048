package cast

/** The object the player page reaches as "NativeCastPlugin". */
class CastPluginBridge
