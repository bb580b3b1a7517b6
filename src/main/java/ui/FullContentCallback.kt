package ui

typealias FullContentCallback = app.convert.ui.ConvertActionCallback
