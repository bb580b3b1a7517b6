package bindings

typealias ActionLayoutBinding = app.device.DeviceInfo
