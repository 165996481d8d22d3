package com.zoho.notebook.model.enums

/**
 * This enum is used to find out what view has to be displayed
 */
public enum class ViewType {
    /**
     * For grid view
     */
    GRID,
    /**
     * For list view
     */
    LIST,
}
