package sheet

typealias BottomDialog = dialog.BottomDialog
