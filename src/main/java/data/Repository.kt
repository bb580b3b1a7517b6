package data

typealias Repository = files.Repository
