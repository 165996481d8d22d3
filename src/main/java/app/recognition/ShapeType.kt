package app.recognition

/** The shapes the recognizer tells apart; the classifier's labels are these names. */
enum class ShapeType {
    Line, LineArrowHeadFirst, LineArrowHeadLast, LineArrowHeadDouble,
    Arc, ArcArrowHeadFirst, ArcArrowHeadLast, ArcArrowHeadDouble,
    Circle, Ellipse, Semicircle,
    Triangle, Square, Rectangle, Rhombus, Parallelogram, Pentagon, Hexagon,
    StarOutlined, StarCrissCross, Heart, Cloud,
    FreeForm
}
