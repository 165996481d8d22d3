package mediasource

typealias PeriodKey = com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
