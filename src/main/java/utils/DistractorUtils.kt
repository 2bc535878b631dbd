package utils

import com.zenreria.zdzq.entity.wordBank

object DistractorUtils {
    /** Three other words of the word bank, never the given word, in random order. */
    @JvmStatic
    fun getDistractors(word: String): List<String> =
        wordBank.map { it.word }.filter { it != word }.shuffled().take(3)
}
