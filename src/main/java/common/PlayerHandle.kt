package common

typealias PlayerHandle = com.google.android.exoplayer2.Player
