package scan.model

/** The document scanner's result (pages and PDF), as the e-sign attachment screen reads it. */
typealias ScanResult = ScanResult2
