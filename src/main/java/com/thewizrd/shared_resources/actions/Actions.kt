package com.thewizrd.shared_resources.actions

/** The kinds of action the watch can ask for; [value] is each kind's stable id. */
enum class Actions(val value: Int) {
    /**
     * Declaration order matters too: updateAllActions walks the entries in this order.
     */
    WIFI(0),
    BLUETOOTH(1),
    MOBILEDATA(2),
    LOCATION(3),
    TORCH(4),
    LOCKSCREEN(5),
    VOLUME(6),
    DONOTDISTURB(7),
    RINGER(8),
    BRIGHTNESS(9),
    HOTSPOT(10),
    NFC(11),
    BATTERYSAVER(12),
    SLEEPTIMER(13),
    TIMEDACTION(14)
}
