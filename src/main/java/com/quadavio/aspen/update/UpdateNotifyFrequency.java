package com.quadavio.aspen.update;

/**
 * Represents how often user wants to be reminded if a new version of PowerNavigator is available
 */
public  enum UpdateNotifyFrequency {
    /**
     * UpdateManager models this as a boolean: weekly by default, monthly when set.
     */
    Anytime,
    Weekly,
    Monthly
}
