package com.zoho.notebook.model.enums

/**
 * This enum is used to find out different Filter options available for Notebooks to be browsed by
 * user.
 */
public enum class SecondaryFilterType {
    /**
     * Means no secondary filter is chosen. It is separate from PrimaryFilterType.NONE.
     */
    NONE,
    /**
     * To view the list of Locked Notebooks
     */
    LOCKED,
    REMINDERS,
    /**
     * To view the list of Notebooks shared by user to others
     */
    SHARED_BY_ME,
    /**
     * To view the list of unread Notebooks
     */
    UNREAD,
}
