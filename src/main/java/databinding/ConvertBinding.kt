package databinding

typealias ConvertBinding = binding.ConvertBinding
