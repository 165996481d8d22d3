package com.zoho.notebook.model.enums

/**
 * This enum is used to find out different Filter options available for Notebooks to be browsed by
 * user.
 */
public enum class PrimaryFilterType {
    /**
     * Means no primary filter is chosen. It is separate from SecondaryFilterType.NONE.
     */
    NONE,
    /**
     * To view the list of Favorite Notebooks
     */
    FAVORITE,
    /**
     * To view the list of all Notebooks with Overdue reminders
     */
    OVERDUE_REMINDERS,
    /**
     * To view the list of all Notebooks with upcoming reminders
     */
    UPCOMING_REMINDERS,
}
