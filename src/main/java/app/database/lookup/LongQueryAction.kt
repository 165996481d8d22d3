package app.database.lookup

/** The fixed queries keyed by one long argument (DaoQuery). */
typealias LongQueryAction = app.db.query.DaoQuery
