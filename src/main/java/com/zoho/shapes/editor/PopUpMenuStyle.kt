/*
 * Lists a closed set of pop-up menu styles as singleton objects. Code can compare them by identity
 * and use exhaustive when branches that must cover every style.
 */
package com.zoho.shapes.editor

sealed class PopUpMenuStyle {
    object ShapePopUp : PopUpMenuStyle()
    object ImagePopUp : PopUpMenuStyle()
    object TextPopUp : PopUpMenuStyle()
    object SlidePopUp : PopUpMenuStyle()
    object ChartPopUp : PopUpMenuStyle()
    object RbShapePopUp : PopUpMenuStyle()
    object RbBoardPopUp : PopUpMenuStyle()
    object WbShapePopUp : PopUpMenuStyle()
    object WbSlidePopUp : PopUpMenuStyle()
    object ThumbnailPopUp : PopUpMenuStyle()
    object TableCellPopUp : PopUpMenuStyle()
    object InnerShapePopUp : PopUpMenuStyle()
    object TablePopUp : PopUpMenuStyle()
}
