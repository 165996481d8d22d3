package app.ranking

/** A ranked entry: by score or weight, then by its primary and secondary keys. */
interface RankEntry {
    val score: Float
    val weight: Float
    val primaryKey: Int
    val secondaryKey: Int
}
