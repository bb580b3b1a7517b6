package model

class MenuItem(title: String, icon: Int) : app.model.MenuItem(title, icon)
