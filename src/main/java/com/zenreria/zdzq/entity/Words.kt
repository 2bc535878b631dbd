package com.zenreria.zdzq.entity

/**
 * One word of the word bank in KtModel.kt: the English word, its type (e.g. "CET4"), the Chinese
 * translation and the name of its word book.
 */
class Words(
    var word: String,
    var type: String,
    var translation: String,
    var typeName: String
)
