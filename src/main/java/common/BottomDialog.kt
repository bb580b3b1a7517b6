package common

typealias BottomDialog = dialog.BottomDialog
