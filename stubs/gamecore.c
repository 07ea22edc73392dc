/* Stand-in for the game's native core ("gamecore"), which is not in this source: an empty library, so that zuma01's System.loadLibrary("gamecore") finds one. */
