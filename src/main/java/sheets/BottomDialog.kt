package sheets

typealias BottomDialog = dialog.BottomDialog
