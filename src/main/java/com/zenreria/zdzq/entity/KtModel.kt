/*
 * Holds the fixed 30-word quiz bank and a helper that draws random entries from it. Each entry
 * gives the English word, a category code, a Chinese translation and the category's display name.
 * The list is built once and exposed as a read-only List. getRandomWords shuffles a copy, so the
 * bank's own order never changes, and it returns all 30 when count is larger.
 */
package com.zenreria.zdzq.entity

/** The word bank of the word quiz. Every word and every translation appears once. */
val wordBank: List<Words> = mutableListOf<Words>().apply {
    // Code and display name always go in fixed pairs: CET4 with 四级词汇, CET6 with 六级词汇, KY with
    // 考研词汇.
    add(Words("abandon", "CET4", "放弃", "四级词汇"))
    add(Words("ability", "CET4", "能力", "四级词汇"))
    add(Words("absorb", "CET4", "吸收", "四级词汇"))
    add(Words("accept", "CET4", "接受", "四级词汇"))
    add(Words("achieve", "CET4", "实现", "四级词汇"))
    add(Words("admire", "CET4", "钦佩", "四级词汇"))
    add(Words("advantage", "CET4", "优势", "四级词汇"))
    add(Words("afford", "CET4", "负担得起", "四级词汇"))
    add(Words("agree", "CET4", "同意", "四级词汇"))
    add(Words("ancient", "CET4", "古代的", "四级词汇"))
    add(Words("anxious", "CET4", "焦虑的", "四级词汇"))
    add(Words("appear", "CET4", "出现", "四级词汇"))
    add(Words("abundant", "CET6", "丰富的", "六级词汇"))
    add(Words("accelerate", "CET6", "加速", "六级词汇"))
    add(Words("accommodate", "CET6", "容纳", "六级词汇"))
    add(Words("accumulate", "CET6", "积累", "六级词汇"))
    add(Words("adequate", "CET6", "足够的", "六级词汇"))
    add(Words("adjacent", "CET6", "邻近的", "六级词汇"))
    add(Words("advocate", "CET6", "提倡", "六级词汇"))
    add(Words("allocate", "CET6", "分配", "六级词汇"))
    add(Words("ambiguous", "CET6", "模棱两可的", "六级词汇"))
    add(Words("anticipate", "CET6", "预料", "六级词汇"))
    // Twelve CET4, ten CET6 and these eight KY entries make 30; DistractorUtils draws its wrong
    // options from these same words.
    add(Words("abstract", "KY", "抽象的", "考研词汇"))
    add(Words("acknowledge", "KY", "承认", "考研词汇"))
    add(Words("aggressive", "KY", "好斗的", "考研词汇"))
    add(Words("alternative", "KY", "替代的", "考研词汇"))
    add(Words("analyse", "KY", "分析", "考研词汇"))
    add(Words("apparent", "KY", "明显的", "考研词汇"))
    add(Words("arbitrary", "KY", "任意的", "考研词汇"))
    add(Words("assess", "KY", "评估", "考研词汇"))
}

/** count distinct words of the bank in random order. */
fun getRandomWords(count: Int): List<Words> = wordBank.shuffled().take(count)
