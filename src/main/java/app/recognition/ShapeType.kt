package app.recognition

/**
 * The shapes the recognizer tells apart; the classifier's labels are these names. The six arrow
 * types stand at ordinals 7 to 12, which the recognizer selects as a range.
 */
enum class ShapeType {
    Line, Arc, Circle, Ellipse, Triangle, Square, Rectangle,
    LineArrowHeadFirst, LineArrowHeadLast, LineArrowHeadDouble,
    ArcArrowHeadFirst, ArcArrowHeadLast, ArcArrowHeadDouble,
    Pentagon, Hexagon, Parallelogram, Rhombus, Semicircle,
    StarOutlined, StarCrissCross, Heart, Cloud,
    FreeForm
}
