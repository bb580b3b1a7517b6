package items

typealias MenuItem = app.model.MenuItem
