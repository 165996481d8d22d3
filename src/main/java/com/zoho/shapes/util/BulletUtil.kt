/*
 * Builds lookup tables of symbol characters keyed by integer codes, and turns a paragraph's
 * numbered-list settings into the label text shown before it. The init block fills five grouped
 * maps through CharacterMapHelper and copies each finished group into bulletMap, so bulletMap ends
 * up holding its own few leading entries plus every group. For numbering, getNumberChar asks
 * getParaIndex how far the given paragraph sits into its current numbered run and adds the list's
 * start value. It then renders that number as decimal, Roman or letter text through getRomanString
 * or getAlphabetString and appends the configured suffix. The maps are shared, mutable state of a
 * singleton, filled once when the object is first used.
 */
package com.zoho.shapes.util

import com.zoho.shapes.ParaStyleProtos.ParaStyle
import com.zoho.shapes.ParaStyleProtos.ParaStyle.ListStyle.BulletData
import com.zoho.shapes.ParagraphProtos.Paragraph
import com.zoho.shapes.editor.bboxView.CharacterMapHelper
import kotlin.math.ceil

/**
 * Being a Kotlin object, BulletUtil builds all its maps once, the first time any member is
 * touched, and every caller then reads the same map instances. Nothing in this object clears or
 * rebuilds them afterwards, so any change made to them elsewhere is seen by every later reader.
 */
object BulletUtil {

      /**
       * Combined table. It starts with eight entries of its own and then receives every group map
       * through putAll, in the order currency, miscellaneous, math and science, punctuation,
       * arrows. Because it is a LinkedHashMap, iteration follows the first insertion of each key,
       * so its own eight entries always come first. A later merge that brings a key already
       * present changes only that key's value, not its position.
       */
      var bulletMap = LinkedHashMap<Int, String>()
      /**
       * Holds only the currency group. bulletMap receives copies of these entries at merge time
       * rather than sharing this map, so later edits to this map do not reach bulletMap.
       */
      var currencySymbolMap = LinkedHashMap<Int, String>()
      /**
       * Miscellaneous group; merged into bulletMap second, right after it is filled.
       */
      var miscellaneousSymbolMap = LinkedHashMap<Int, String>()
      /**
       * Math and science group; merged third, so its values replace those of earlier groups for
       * any key they share.
       */
      var mathAndScienceSymbolMap = LinkedHashMap<Int, String>()
      /**
       * Punctuation group; besides the helper calls, it is the only map here that also gets two
       * entries put in directly.
       */
      var punctuationSymbolMap = LinkedHashMap<Int, String>()
      /**
       * Arrows group; merged last, so for any key it shares with an earlier group, its value is
       * the one bulletMap keeps.
       */
      var arrowsSymbolMap = LinkedHashMap<Int, String>()

    /**
     * Property initializers and init blocks in an object run in the order they are written, which
     * is why the six maps are declared above this block: each must already exist before the calls
     * below write into it. Within the block, each group is filled completely before
     * bulletMap.putAll copies it, since putAll copies only what the group holds at that moment.
     */
    init {

        // bulletMap's own entries, passed straight into it. The Int key given here is not always
        // the character's code point: '○' goes in with key 0x6F while its escape text names 25CB.
        // Code that looks symbols up must therefore use the same keys passed here, not the
        // character value.
        CharacterMapHelper.putCharacterEntry('○', "toString('\\u25CB')", bulletMap, 0x6F)
        CharacterMapHelper.putCharacterEntry('❑', "toString('\\u2751')", bulletMap, 0x71)
        CharacterMapHelper.putCharacterEntry('❖', "toString('\\u2756')", bulletMap, 0x76)
        // Here, and for '•' below, the key equals the code point in the escape text, unlike the
        // neighbouring entries.
        CharacterMapHelper.putCharacterEntry('▪', "toString('\\u25AA')", bulletMap, 0x25AA)
        CharacterMapHelper.putCharacterEntry('➢', "toString('\\u27A2')", bulletMap, 0xD8)
        CharacterMapHelper.putCharacterEntry('✓', "toString('\\u2713')", bulletMap, 0xFC)
        CharacterMapHelper.putCharacterEntry('•', "toString('\\u2022')", bulletMap, 0x2022)
        // Key 0x3E is passed again for '>' in the math group. When that group is merged, putAll
        // replaces bulletMap's value for any key the math map holds, while the key keeps its early
        // position in iteration order.
        CharacterMapHelper.putCharacterEntry('›', "toString('\\u203A')", bulletMap, 0x3E)


        /**
         * Currency Symbols
         */
        CharacterMapHelper.putCharacterEntry('¤', "toString('\\u00A4')", currencySymbolMap, 0xA4)
        // Within this group the key is often the code point itself, as with '$' and 0x24, but not
        // always: '€' is given 0x80 and '‰' 0x89.
        CharacterMapHelper.putCharacterEntry('$', "toString('\\u0024')", currencySymbolMap, 0x24)
        CharacterMapHelper.putCharacterEntry('¢', "toString('\\u00A2')", currencySymbolMap, 0xA2)
        CharacterMapHelper.putCharacterEntry('£', "toString('\\u00A3')", currencySymbolMap, 0xA3)
        CharacterMapHelper.putCharacterEntry('¥', "toString('\\u00A5')", currencySymbolMap, 0xA5)
        CharacterMapHelper.putCharacterEntry('₣', "toString('\\u20A3')", currencySymbolMap, 0x20A3)
        CharacterMapHelper.putCharacterEntry('₤', "toString('\\u20A4')", currencySymbolMap, 0x20A4)
        CharacterMapHelper.putCharacterEntry('₧', "toString('\\u20A7')", currencySymbolMap, 0x20A7)
        CharacterMapHelper.putCharacterEntry('€', "toString('\\u20AC')", currencySymbolMap, 0x80)
        CharacterMapHelper.putCharacterEntry('₹', "toString('\\u20B9')", currencySymbolMap, 0x20B9)
        CharacterMapHelper.putCharacterEntry('₩', "toString('\\u20A9')", currencySymbolMap, 0x20A9)
        CharacterMapHelper.putCharacterEntry('₴', "toString('\\u20B4')", currencySymbolMap, 0x20B4)
        CharacterMapHelper.putCharacterEntry('₯', "toString('\\u20AF')", currencySymbolMap, 0x20AF)
        CharacterMapHelper.putCharacterEntry('₮', "toString('\\u20AE')", currencySymbolMap, 0x20AE)
        CharacterMapHelper.putCharacterEntry('₲', "toString('\\u20B2')", currencySymbolMap, 0x20B2)
        CharacterMapHelper.putCharacterEntry('₱', "toString('\\u20B1')", currencySymbolMap, 0x20B1)
        CharacterMapHelper.putCharacterEntry('₳', "toString('\\u20B3')", currencySymbolMap, 0x20B3)
        CharacterMapHelper.putCharacterEntry('₵', "toString('\\u20B5')", currencySymbolMap, 0x20B5)
        CharacterMapHelper.putCharacterEntry('₭', "toString('\\u20AD')", currencySymbolMap, 0x20AD)
        CharacterMapHelper.putCharacterEntry('₪', "toString('\\u20AA')", currencySymbolMap, 0x20AA)
        CharacterMapHelper.putCharacterEntry('₫', "toString('\\u20AB')", currencySymbolMap, 0x20AB)
        // '%' with 0x25 and '‰' with 0x89 are passed again in the math group, so both keys appear
        // in two group maps. Because the math group is merged later, its values are the ones
        // bulletMap keeps for any key both maps hold.
        CharacterMapHelper.putCharacterEntry('%', "toString('\\u0025')", currencySymbolMap, 0x25)
        CharacterMapHelper.putCharacterEntry('‰', "toString('\\u2030')", currencySymbolMap, 0x89)

        // First merge into bulletMap. putAll copies only the entries present at this moment, so
        // this line must stay after the last currency call. A key already present keeps its
        // insertion position and only its value changes.
        bulletMap.putAll(currencySymbolMap)

        /**
         * Miscellaneous Symbols
         */
        CharacterMapHelper.putCharacterEntry('☀', "toString('\\u2600')", miscellaneousSymbolMap, 0x2600)
        // From the first entry of this group onward, every key equals the code point shown in the
        // escape text.
        CharacterMapHelper.putCharacterEntry('☁', "toString('\\u2601')", miscellaneousSymbolMap, 0x2601)
        CharacterMapHelper.putCharacterEntry('☂', "toString('\\u2602')", miscellaneousSymbolMap, 0x2602)
        CharacterMapHelper.putCharacterEntry('☃', "toString('\\u2603')", miscellaneousSymbolMap, 0x2603)
        CharacterMapHelper.putCharacterEntry('☄', "toString('\\u2604')", miscellaneousSymbolMap, 0x2604)
        CharacterMapHelper.putCharacterEntry('★', "toString('\\u2605')", miscellaneousSymbolMap, 0x2605)
        CharacterMapHelper.putCharacterEntry('☆', "toString('\\u2606')", miscellaneousSymbolMap, 0x2606)
        CharacterMapHelper.putCharacterEntry('☇', "toString('\\u2607')", miscellaneousSymbolMap, 0x2607)
        CharacterMapHelper.putCharacterEntry('☈', "toString('\\u2608')", miscellaneousSymbolMap, 0x2608)
        CharacterMapHelper.putCharacterEntry('☉', "toString('\\u2609')", miscellaneousSymbolMap, 0x2609)
        CharacterMapHelper.putCharacterEntry('☊', "toString('\\u260A')", miscellaneousSymbolMap, 0x260A)
        CharacterMapHelper.putCharacterEntry('☋', "toString('\\u260B')", miscellaneousSymbolMap, 0x260B)
        CharacterMapHelper.putCharacterEntry('☌', "toString('\\u260C')", miscellaneousSymbolMap, 0x260C)
        CharacterMapHelper.putCharacterEntry('☍', "toString('\\u260D')", miscellaneousSymbolMap, 0x260D)
        CharacterMapHelper.putCharacterEntry('☎', "toString('\\u260E')", miscellaneousSymbolMap, 0x260E)
        CharacterMapHelper.putCharacterEntry('☏', "toString('\\u260F')", miscellaneousSymbolMap, 0x260F)
        CharacterMapHelper.putCharacterEntry('☐', "toString('\\u2610')", miscellaneousSymbolMap, 0x2610)
        CharacterMapHelper.putCharacterEntry('☑', "toString('\\u2611')", miscellaneousSymbolMap, 0x2611)
        CharacterMapHelper.putCharacterEntry('☒', "toString('\\u2612')", miscellaneousSymbolMap, 0x2612)
        CharacterMapHelper.putCharacterEntry('☓', "toString('\\u2613')", miscellaneousSymbolMap, 0x2613)
        CharacterMapHelper.putCharacterEntry('☖', "toString('\\u2616')", miscellaneousSymbolMap, 0x2616)
        CharacterMapHelper.putCharacterEntry('☘', "toString('\\u2618')", miscellaneousSymbolMap, 0x2618)
        CharacterMapHelper.putCharacterEntry('☙', "toString('\\u2619')", miscellaneousSymbolMap, 0x2619)
        CharacterMapHelper.putCharacterEntry('☚', "toString('\\u261A')", miscellaneousSymbolMap, 0x261A)
        CharacterMapHelper.putCharacterEntry('☛', "toString('\\u261B')", miscellaneousSymbolMap, 0x261B)
        CharacterMapHelper.putCharacterEntry('☜', "toString('\\u261C')", miscellaneousSymbolMap, 0x261C)
        CharacterMapHelper.putCharacterEntry('☝', "toString('\\u261D')", miscellaneousSymbolMap, 0x261D)
        CharacterMapHelper.putCharacterEntry('☞', "toString('\\u261E')", miscellaneousSymbolMap, 0x261E)
        CharacterMapHelper.putCharacterEntry('☟', "toString('\\u261F')", miscellaneousSymbolMap, 0x261F)
        CharacterMapHelper.putCharacterEntry('☢', "toString('\\u2622')", miscellaneousSymbolMap, 0x2622)
        CharacterMapHelper.putCharacterEntry('☣', "toString('\\u2623')", miscellaneousSymbolMap, 0x2623)
        CharacterMapHelper.putCharacterEntry('☥', "toString('\\u2625')", miscellaneousSymbolMap, 0x2625)
        CharacterMapHelper.putCharacterEntry('☩', "toString('\\u2629')", miscellaneousSymbolMap, 0x2629)
        CharacterMapHelper.putCharacterEntry('☮', "toString('\\u262E')", miscellaneousSymbolMap, 0x262E)
        CharacterMapHelper.putCharacterEntry('☯', "toString('\\u262F')", miscellaneousSymbolMap, 0x262F)
        CharacterMapHelper.putCharacterEntry('☰', "toString('\\u2630')", miscellaneousSymbolMap, 0x2630)
        CharacterMapHelper.putCharacterEntry('☱', "toString('\\u2631')", miscellaneousSymbolMap, 0x2631)
        CharacterMapHelper.putCharacterEntry('☲', "toString('\\u2632')", miscellaneousSymbolMap, 0x2632)
        CharacterMapHelper.putCharacterEntry('☳', "toString('\\u2633')", miscellaneousSymbolMap, 0x2633)
        CharacterMapHelper.putCharacterEntry('☴', "toString('\\u2634')", miscellaneousSymbolMap, 0x2634)
        CharacterMapHelper.putCharacterEntry('☵', "toString('\\u2635')", miscellaneousSymbolMap, 0x2635)
        CharacterMapHelper.putCharacterEntry('☶', "toString('\\u2636')", miscellaneousSymbolMap, 0x2636)
        CharacterMapHelper.putCharacterEntry('☷', "toString('\\u2637')", miscellaneousSymbolMap, 0x2637)
        CharacterMapHelper.putCharacterEntry('☸', "toString('\\u2638')", miscellaneousSymbolMap, 0x2638)
        CharacterMapHelper.putCharacterEntry('☹', "toString('\\u2639')", miscellaneousSymbolMap, 0x2639)
        CharacterMapHelper.putCharacterEntry('☺', "toString('\\u263A')", miscellaneousSymbolMap, 0x263A)
        CharacterMapHelper.putCharacterEntry('☻', "toString('\\u263B')", miscellaneousSymbolMap, 0x263B)
        CharacterMapHelper.putCharacterEntry('☼', "toString('\\u263C')", miscellaneousSymbolMap, 0x263C)
        CharacterMapHelper.putCharacterEntry('☽', "toString('\\u263D')", miscellaneousSymbolMap, 0x263D)
        CharacterMapHelper.putCharacterEntry('☾', "toString('\\u263E')", miscellaneousSymbolMap, 0x263E)
        CharacterMapHelper.putCharacterEntry('♀', "toString('\\u2640')", miscellaneousSymbolMap, 0x2640)
        CharacterMapHelper.putCharacterEntry('♂', "toString('\\u2642')", miscellaneousSymbolMap, 0x2642)
        CharacterMapHelper.putCharacterEntry('♔', "toString('\\u2654')", miscellaneousSymbolMap, 0x2654)
        CharacterMapHelper.putCharacterEntry('♕', "toString('\\u2655')", miscellaneousSymbolMap, 0x2655)
        CharacterMapHelper.putCharacterEntry('♖', "toString('\\u2656')", miscellaneousSymbolMap, 0x2656)
        CharacterMapHelper.putCharacterEntry('♗', "toString('\\u2657')", miscellaneousSymbolMap, 0x2657)
        CharacterMapHelper.putCharacterEntry('♘', "toString('\\u2658')", miscellaneousSymbolMap, 0x2658)
        CharacterMapHelper.putCharacterEntry('♙', "toString('\\u2659')", miscellaneousSymbolMap, 0x2659)
        CharacterMapHelper.putCharacterEntry('♠', "toString('\\u2660')", miscellaneousSymbolMap, 0x2660)
        CharacterMapHelper.putCharacterEntry('♡', "toString('\\u2661')", miscellaneousSymbolMap, 0x2661)
        CharacterMapHelper.putCharacterEntry('♢', "toString('\\u2662')", miscellaneousSymbolMap, 0x2662)
        CharacterMapHelper.putCharacterEntry('♣', "toString('\\u2663')", miscellaneousSymbolMap, 0x2663)
        CharacterMapHelper.putCharacterEntry('♤', "toString('\\u2664')", miscellaneousSymbolMap, 0x2664)
        CharacterMapHelper.putCharacterEntry('♥', "toString('\\u2665')", miscellaneousSymbolMap, 0x2665)
        CharacterMapHelper.putCharacterEntry('♦', "toString('\\u2666')", miscellaneousSymbolMap, 0x2666)
        CharacterMapHelper.putCharacterEntry('♧', "toString('\\u2667')", miscellaneousSymbolMap, 0x2667)
        CharacterMapHelper.putCharacterEntry('♪', "toString('\\u266A')", miscellaneousSymbolMap, 0x266A)
        CharacterMapHelper.putCharacterEntry('♫', "toString('\\u266B')", miscellaneousSymbolMap, 0x266B)
        CharacterMapHelper.putCharacterEntry('♯', "toString('\\u266F')", miscellaneousSymbolMap, 0x266F)
        CharacterMapHelper.putCharacterEntry('♱', "toString('\\u2671')", miscellaneousSymbolMap, 0x2671)
        CharacterMapHelper.putCharacterEntry('✂', "toString('\\u2702')", miscellaneousSymbolMap, 0x2702)
        CharacterMapHelper.putCharacterEntry('✆', "toString('\\u2706')", miscellaneousSymbolMap, 0x2706)
        CharacterMapHelper.putCharacterEntry('✇', "toString('\\u2707')", miscellaneousSymbolMap, 0x2707)
        CharacterMapHelper.putCharacterEntry('✈', "toString('\\u2708')", miscellaneousSymbolMap, 0x2708)
        CharacterMapHelper.putCharacterEntry('✉', "toString('\\u2709')", miscellaneousSymbolMap, 0x2709)
        CharacterMapHelper.putCharacterEntry('✌', "toString('\\u270C')", miscellaneousSymbolMap, 0x270C)
        CharacterMapHelper.putCharacterEntry('✎', "toString('\\u270E')", miscellaneousSymbolMap, 0x270E)
        // '✓' is also passed among bulletMap's own entries, but there with key 0xFC. The two keys
        // differ, so they do not collide as map keys.
        CharacterMapHelper.putCharacterEntry('✓', "toString('\\u2713')", miscellaneousSymbolMap, 0x2713)
        CharacterMapHelper.putCharacterEntry('✕', "toString('\\u2715')", miscellaneousSymbolMap, 0x2715)
        CharacterMapHelper.putCharacterEntry('✠', "toString('\\u2720')", miscellaneousSymbolMap, 0x2720)
        CharacterMapHelper.putCharacterEntry('✡', "toString('\\u2721')", miscellaneousSymbolMap, 0x2721)
        CharacterMapHelper.putCharacterEntry('✢', "toString('\\u2722')", miscellaneousSymbolMap, 0x2722)
        CharacterMapHelper.putCharacterEntry('✣', "toString('\\u2723')", miscellaneousSymbolMap, 0x2723)
        CharacterMapHelper.putCharacterEntry('✤', "toString('\\u2724')", miscellaneousSymbolMap, 0x2724)
        CharacterMapHelper.putCharacterEntry('✥', "toString('\\u2725')", miscellaneousSymbolMap, 0x2725)
        CharacterMapHelper.putCharacterEntry('✧', "toString('\\u2727')", miscellaneousSymbolMap, 0x2727)
        CharacterMapHelper.putCharacterEntry('✩', "toString('\\u2729')", miscellaneousSymbolMap, 0x2729)
        CharacterMapHelper.putCharacterEntry('✪', "toString('\\u272A')", miscellaneousSymbolMap, 0x272A)
        CharacterMapHelper.putCharacterEntry('✫', "toString('\\u272B')", miscellaneousSymbolMap, 0x272B)
        CharacterMapHelper.putCharacterEntry('✭', "toString('\\u272D')", miscellaneousSymbolMap, 0x272D)
        CharacterMapHelper.putCharacterEntry('✶', "toString('\\u2736')", miscellaneousSymbolMap, 0x2736)
        CharacterMapHelper.putCharacterEntry('✺', "toString('\\u273A')", miscellaneousSymbolMap, 0x273A)
        CharacterMapHelper.putCharacterEntry('✻', "toString('\\u273B')", miscellaneousSymbolMap, 0x273B)
        CharacterMapHelper.putCharacterEntry('✽', "toString('\\u273D')", miscellaneousSymbolMap, 0x273D)
        CharacterMapHelper.putCharacterEntry('✿', "toString('\\u273F')", miscellaneousSymbolMap, 0x273F)
        CharacterMapHelper.putCharacterEntry('❀', "toString('\\u2740')", miscellaneousSymbolMap, 0x2740)
        CharacterMapHelper.putCharacterEntry('❂', "toString('\\u2742')", miscellaneousSymbolMap, 0x2742)
        CharacterMapHelper.putCharacterEntry('❃', "toString('\\u2743')", miscellaneousSymbolMap, 0x2743)
        CharacterMapHelper.putCharacterEntry('❉', "toString('\\u2749')", miscellaneousSymbolMap, 0x2749)
        CharacterMapHelper.putCharacterEntry('❊', "toString('\\u274A')", miscellaneousSymbolMap, 0x274A)
        CharacterMapHelper.putCharacterEntry('❋', "toString('\\u274B')", miscellaneousSymbolMap, 0x274B)
        // '❖' appears among bulletMap's own entries with key 0x76, so this code-point key is a
        // separate entry rather than a replacement.
        CharacterMapHelper.putCharacterEntry('❖', "toString('\\u2756')", miscellaneousSymbolMap, 0x2756)
        CharacterMapHelper.putCharacterEntry('❮', "toString('\\u276E')", miscellaneousSymbolMap, 0x276E)
        CharacterMapHelper.putCharacterEntry('❯', "toString('\\u276F')", miscellaneousSymbolMap, 0x276F)
        // Keys 0x2774 and 0x2775 are passed again in the math group, and 0x276E and 0x276F just
        // above are passed again in the arrows group. Later merges rewrite bulletMap's values for
        // those keys with the later group's values.
        CharacterMapHelper.putCharacterEntry('❴', "toString('\\u2774')", miscellaneousSymbolMap, 0x2774)
        CharacterMapHelper.putCharacterEntry('❵', "toString('\\u2775')", miscellaneousSymbolMap, 0x2775)

        // Second merge. It runs after the currency merge, so any key shared with the currency
        // group takes this group's value.
        bulletMap.putAll(miscellaneousSymbolMap)

        /**
         * Math and Science Symbols
         */

        CharacterMapHelper.putCharacterEntry('−', "toString('\\u2212')", mathAndScienceSymbolMap, 0x2212)
        // The math group mixes keys: '+' uses its code point 0x2B, while 'ƒ' further down is given
        // 0x83 instead of the 0192 in its escape text.
        CharacterMapHelper.putCharacterEntry('+', "toString('\\u002B')", mathAndScienceSymbolMap, 0x2B)
        CharacterMapHelper.putCharacterEntry('±', "toString('\\u00B1')", mathAndScienceSymbolMap, 0xB1)
        CharacterMapHelper.putCharacterEntry('×', "toString('\\u00D7')", mathAndScienceSymbolMap, 0xD7)
        CharacterMapHelper.putCharacterEntry('÷', "toString('\\u00F7')", mathAndScienceSymbolMap, 0xF7)
        // This line and the next repeat the currency group's '%' and '‰' with the same keys. The
        // math map is merged later, so its values are the ones that end up in bulletMap.
        CharacterMapHelper.putCharacterEntry('%', "toString('\\u0025')", mathAndScienceSymbolMap, 0x25)
        CharacterMapHelper.putCharacterEntry('‰', "toString('\\u2030')", mathAndScienceSymbolMap, 0x89)
        CharacterMapHelper.putCharacterEntry('=', "toString('\\u003D')", mathAndScienceSymbolMap, 0x3D)
        CharacterMapHelper.putCharacterEntry('≠', "toString('\\u2260')", mathAndScienceSymbolMap, 0x2260)
        CharacterMapHelper.putCharacterEntry('≈', "toString('\\u2248')", mathAndScienceSymbolMap, 0x2248)
        CharacterMapHelper.putCharacterEntry('≡', "toString('\\u2261')", mathAndScienceSymbolMap, 0x2261)
        CharacterMapHelper.putCharacterEntry('<', "toString('\\u003C')", mathAndScienceSymbolMap, 0x3C)
        // Shares key 0x3E with bulletMap's own '›' entry. putAll keeps that key's original
        // position and overwrites only its value.
        CharacterMapHelper.putCharacterEntry('>', "toString('\\u003E')", mathAndScienceSymbolMap, 0x3E)
        CharacterMapHelper.putCharacterEntry('≤', "toString('\\u2264')", mathAndScienceSymbolMap, 0x2264)
        CharacterMapHelper.putCharacterEntry('≥', "toString('\\u2265')", mathAndScienceSymbolMap, 0x2265)
        CharacterMapHelper.putCharacterEntry('∞', "toString('\\u221E')", mathAndScienceSymbolMap, 0x221E)
        CharacterMapHelper.putCharacterEntry('∫', "toString('\\u222B')", mathAndScienceSymbolMap, 0x222B)
        CharacterMapHelper.putCharacterEntry('∂', "toString('\\u2202')", mathAndScienceSymbolMap, 0x2202)
        CharacterMapHelper.putCharacterEntry('∆', "toString('\\u2206')", mathAndScienceSymbolMap, 0x2206)
        CharacterMapHelper.putCharacterEntry('∏', "toString('\\u220F')", mathAndScienceSymbolMap, 0x220F)
        CharacterMapHelper.putCharacterEntry('∑', "toString('\\u2211')", mathAndScienceSymbolMap, 0x2211)
        CharacterMapHelper.putCharacterEntry('µ', "toString('\\u00B5')", mathAndScienceSymbolMap, 0xB5)
        CharacterMapHelper.putCharacterEntry('α', "toString('\\u03B1')", mathAndScienceSymbolMap, 0x03B1)
        CharacterMapHelper.putCharacterEntry('β', "toString('\\u03B2')", mathAndScienceSymbolMap, 0x03B2)
        CharacterMapHelper.putCharacterEntry('γ', "toString('\\u03B3')", mathAndScienceSymbolMap, 0x03B3)
        CharacterMapHelper.putCharacterEntry('δ', "toString('\\u03B4')", mathAndScienceSymbolMap, 0x03B4)
        CharacterMapHelper.putCharacterEntry('ε', "toString('\\u03B5')", mathAndScienceSymbolMap, 0x03B5)
        CharacterMapHelper.putCharacterEntry('ζ', "toString('\\u03B6')", mathAndScienceSymbolMap, 0x03B6)
        CharacterMapHelper.putCharacterEntry('η', "toString('\\u03B7')", mathAndScienceSymbolMap, 0x03B7)
        CharacterMapHelper.putCharacterEntry('θ', "toString('\\u03B8')", mathAndScienceSymbolMap, 0x03B8)
        CharacterMapHelper.putCharacterEntry('ι', "toString('\\u03B9')", mathAndScienceSymbolMap, 0x03B9)
        CharacterMapHelper.putCharacterEntry('κ', "toString('\\u03BA')", mathAndScienceSymbolMap, 0x03BA)
        CharacterMapHelper.putCharacterEntry('λ', "toString('\\u03BB')", mathAndScienceSymbolMap, 0x03BB)
        CharacterMapHelper.putCharacterEntry('μ', "toString('\\u03BC')", mathAndScienceSymbolMap, 0x03BC)
        CharacterMapHelper.putCharacterEntry('ν', "toString('\\u03BD')", mathAndScienceSymbolMap, 0x03BD)
        CharacterMapHelper.putCharacterEntry('ξ', "toString('\\u03BE')", mathAndScienceSymbolMap, 0x03BE)
        CharacterMapHelper.putCharacterEntry('ο', "toString('\\u03BF')", mathAndScienceSymbolMap, 0x03BF)
        CharacterMapHelper.putCharacterEntry('π', "toString('\\u03C0')", mathAndScienceSymbolMap, 0x03C0)
        CharacterMapHelper.putCharacterEntry('ρ', "toString('\\u03C1')", mathAndScienceSymbolMap, 0x03C1)
        CharacterMapHelper.putCharacterEntry('ς', "toString('\\u03C2')", mathAndScienceSymbolMap, 0x03C2)
        CharacterMapHelper.putCharacterEntry('σ', "toString('\\u03C3')", mathAndScienceSymbolMap, 0x03C3)
        CharacterMapHelper.putCharacterEntry('τ', "toString('\\u03C4')", mathAndScienceSymbolMap, 0x03C4)
        CharacterMapHelper.putCharacterEntry('υ', "toString('\\u03C5')", mathAndScienceSymbolMap, 0x03C5)
        CharacterMapHelper.putCharacterEntry('φ', "toString('\\u03C6')", mathAndScienceSymbolMap, 0x03C6)
        CharacterMapHelper.putCharacterEntry('χ', "toString('\\u03C7')", mathAndScienceSymbolMap, 0x03C7)
        CharacterMapHelper.putCharacterEntry('ψ', "toString('\\u03C8')", mathAndScienceSymbolMap, 0x03C8)
        CharacterMapHelper.putCharacterEntry('ω', "toString('\\u03C9')", mathAndScienceSymbolMap, 0x03C9)
        CharacterMapHelper.putCharacterEntry('√', "toString('\\u221A')", mathAndScienceSymbolMap, 0x221A)
        CharacterMapHelper.putCharacterEntry('∟', "toString('\\u221F')", mathAndScienceSymbolMap, 0x221F)
        CharacterMapHelper.putCharacterEntry('∩', "toString('\\u2229')", mathAndScienceSymbolMap, 0x2229)
        CharacterMapHelper.putCharacterEntry('∙', "toString('\\u2219')", mathAndScienceSymbolMap, 0x2219)
        CharacterMapHelper.putCharacterEntry('ƒ', "toString('\\u0192')", mathAndScienceSymbolMap, 0x83)
        CharacterMapHelper.putCharacterEntry('⁄', "toString('\\u2044')", mathAndScienceSymbolMap, 0x2044)
        // '❴' and '❵' repeat the miscellaneous group's entries with the same keys, so bulletMap's
        // values for them come from this map.
        CharacterMapHelper.putCharacterEntry('❴', "toString('\\u2774')", mathAndScienceSymbolMap, 0x2774)
        CharacterMapHelper.putCharacterEntry('❵', "toString('\\u2775')", mathAndScienceSymbolMap, 0x2775)

        // Third merge. It must follow the last math call, or the missing entries would never reach
        // bulletMap.
        bulletMap.putAll(mathAndScienceSymbolMap)

        /**
         * Punctuation Symbols
         */

        CharacterMapHelper.putCharacterEntry('“', "toString('\\u201C')", punctuationSymbolMap, 0x93)
        // Punctuation keys are a mix: the curly quotes use 0x93 and 0x94, while plain ASCII marks
        // such as '!' use their own code points.
        CharacterMapHelper.putCharacterEntry('”', "toString('\\u201D')", punctuationSymbolMap, 0x94)
        CharacterMapHelper.putCharacterEntry('!', "toString('\\u0021')", punctuationSymbolMap, 0x21)
        CharacterMapHelper.putCharacterEntry('"', "toString('\\u0022')", punctuationSymbolMap, 0x22)
        CharacterMapHelper.putCharacterEntry('#', "toString('\\u0023')", punctuationSymbolMap, 0x23)
        CharacterMapHelper.putCharacterEntry('—', "toString('\\u2014')", punctuationSymbolMap, 0x97)
        CharacterMapHelper.putCharacterEntry('&', "toString('\\u0026')", punctuationSymbolMap, 0x26)
        CharacterMapHelper.putCharacterEntry('(', "toString('\\u0028')", punctuationSymbolMap, 0x28)
        CharacterMapHelper.putCharacterEntry(')', "toString('\\u0029')", punctuationSymbolMap, 0x29)
        CharacterMapHelper.putCharacterEntry('*', "toString('\\u002A')", punctuationSymbolMap, 0x2A)
        CharacterMapHelper.putCharacterEntry(',', "toString('\\u002C')", punctuationSymbolMap, 0x2C)
        CharacterMapHelper.putCharacterEntry('-', "toString('\\u002D')", punctuationSymbolMap, 0x2D)
        // '–' is passed twice in this group, once with key 0x2013 here and once with 0x96 further
        // down, so the same dash is registered under two keys.
        CharacterMapHelper.putCharacterEntry('–', "toString('\\u2013')", punctuationSymbolMap, 0x2013)
        CharacterMapHelper.putCharacterEntry('.', "toString('\\u002E')", punctuationSymbolMap, 0x2E)
        CharacterMapHelper.putCharacterEntry('/', "toString('\\u002F')", punctuationSymbolMap, 0x2F)
        CharacterMapHelper.putCharacterEntry(':', "toString('\\u003A')", punctuationSymbolMap, 0x3A)
        CharacterMapHelper.putCharacterEntry(';', "toString('\\u003B')", punctuationSymbolMap, 0x3B)
        CharacterMapHelper.putCharacterEntry('?', "toString('\\u003F')", punctuationSymbolMap, 0x3F)
        CharacterMapHelper.putCharacterEntry('@', "toString('\\u0040')", punctuationSymbolMap, 0x40)
        CharacterMapHelper.putCharacterEntry('[', "toString('\\u005B')", punctuationSymbolMap, 0x5B)
        CharacterMapHelper.putCharacterEntry(']', "toString('\\u005D')", punctuationSymbolMap, 0x5D)
        CharacterMapHelper.putCharacterEntry('^', "toString('\\u005E')", punctuationSymbolMap, 0x5E)
        CharacterMapHelper.putCharacterEntry('_', "toString('\\u005F')", punctuationSymbolMap, 0x5F)
        CharacterMapHelper.putCharacterEntry('{', "toString('\\u007B')", punctuationSymbolMap, 0x7B)
        CharacterMapHelper.putCharacterEntry('|', "toString('\\u007C')", punctuationSymbolMap, 0x7C)
        CharacterMapHelper.putCharacterEntry('}', "toString('\\u007D')", punctuationSymbolMap, 0x7D)
        CharacterMapHelper.putCharacterEntry('~', "toString('\\u007E')", punctuationSymbolMap, 0x7E)
        CharacterMapHelper.putCharacterEntry('‚', "toString('\\u201A')", punctuationSymbolMap, 0x82)
        CharacterMapHelper.putCharacterEntry('„', "toString('\\u201E')", punctuationSymbolMap, 0x84)
        CharacterMapHelper.putCharacterEntry('…', "toString('\\u2026')", punctuationSymbolMap, 0x85)
        CharacterMapHelper.putCharacterEntry('†', "toString('\\u2020')", punctuationSymbolMap, 0x86)
        CharacterMapHelper.putCharacterEntry('‡', "toString('\\u2021')", punctuationSymbolMap, 0x87)
        CharacterMapHelper.putCharacterEntry('‹', "toString('\\u2039')", punctuationSymbolMap, 0x8B)
        CharacterMapHelper.putCharacterEntry('‘', "toString('\\u2018')", punctuationSymbolMap, 0x91)
        CharacterMapHelper.putCharacterEntry('’', "toString('\\u2019')", punctuationSymbolMap, 0x92)
        // '•' is passed here under 0x95, whereas bulletMap's own entry for it uses 0x2022. The
        // keys differ, so both can exist side by side.
        CharacterMapHelper.putCharacterEntry('•', "toString('\\u2022')", punctuationSymbolMap, 0x95)
        CharacterMapHelper.putCharacterEntry('–', "toString('\\u2013')", punctuationSymbolMap, 0x96)
        CharacterMapHelper.putCharacterEntry('™', "toString('\\u2122')", punctuationSymbolMap, 0x99)
        CharacterMapHelper.putCharacterEntry('―', "toString('\\u2015')", punctuationSymbolMap, 0x2015)
        CharacterMapHelper.putCharacterEntry('‣', "toString('\\u2023')", punctuationSymbolMap, 0x2023)
        CharacterMapHelper.putCharacterEntry('‾', "toString('\\u203E')", punctuationSymbolMap, 0x203E)
        // '›' is given 0x9B here but 0x3E among bulletMap's own entries.
        CharacterMapHelper.putCharacterEntry('›', "toString('\\u203A')", punctuationSymbolMap, 0x9B)
        CharacterMapHelper.putCharacterEntry('¡', "toString('\\u00A1')", punctuationSymbolMap, 0xA1)
        CharacterMapHelper.putCharacterEntry('¦', "toString('\\u00A6')", punctuationSymbolMap, 0xA6)
        CharacterMapHelper.putCharacterEntry('©', "toString('\\u00A9')", punctuationSymbolMap, 0xA9)
        CharacterMapHelper.putCharacterEntry('ª', "toString('\\u00AA')", punctuationSymbolMap, 0xAA)
        CharacterMapHelper.putCharacterEntry('«', "toString('\\u00AB')", punctuationSymbolMap, 0xAB)
        CharacterMapHelper.putCharacterEntry('¬', "toString('\\u00AC')", punctuationSymbolMap, 0xAC)
        CharacterMapHelper.putCharacterEntry('®', "toString('\\u00AE')", punctuationSymbolMap, 0xAE)
        CharacterMapHelper.putCharacterEntry('°', "toString('\\u00B0')", punctuationSymbolMap, 0xB0)
        CharacterMapHelper.putCharacterEntry('²', "toString('\\u00B2')", punctuationSymbolMap, 0xB2)
        CharacterMapHelper.putCharacterEntry('³', "toString('\\u00B3')", punctuationSymbolMap, 0xB3)
        CharacterMapHelper.putCharacterEntry('¶', "toString('\\u00B6')", punctuationSymbolMap, 0xB6)
        CharacterMapHelper.putCharacterEntry('·', "toString('\\u00B7')", punctuationSymbolMap, 0xB7)
        CharacterMapHelper.putCharacterEntry('¹', "toString('\\u00B9')", punctuationSymbolMap, 0xB9)
        CharacterMapHelper.putCharacterEntry('º', "toString('\\u00BA')", punctuationSymbolMap, 0xBA)
        CharacterMapHelper.putCharacterEntry('»', "toString('\\u00BB')", punctuationSymbolMap, 0xBB)
        CharacterMapHelper.putCharacterEntry('¿', "toString('\\u00BF')", punctuationSymbolMap, 0xBF)
        CharacterMapHelper.putCharacterEntry('℅', "toString('\\u2105')", punctuationSymbolMap, 0x2105)
        CharacterMapHelper.putCharacterEntry('ⁿ', "toString('\\u207F')", punctuationSymbolMap, 0x207F)
        CharacterMapHelper.putCharacterEntry('§', "toString('\\u00A7')", punctuationSymbolMap, 0xA7)
        CharacterMapHelper.putCharacterEntry('‼', "toString('\\u203C')", punctuationSymbolMap, 0x203C)
        CharacterMapHelper.putCharacterEntry('№', "toString('\\u2116')", punctuationSymbolMap, 0x2116)
        // The apostrophe and the backslash are written straight into the map with the character
        // itself as the value, bypassing CharacterMapHelper. In Kotlin "\'" is a one-character
        // string holding the apostrophe.
        punctuationSymbolMap.put(0x27, "\'")
        // The doubled backslash is an escape for a single backslash, so this value is one
        // character long.
        punctuationSymbolMap.put(0x5C, "\\")

        // Fourth merge. The two direct puts above must come before it, or those keys would be
        // missing from bulletMap.
        bulletMap.putAll(punctuationSymbolMap)

        /**
         * Arrows Symbols
         */

        CharacterMapHelper.putCharacterEntry('←', "toString('\\u2190')", arrowsSymbolMap, 0x2190)
        // The arrows group uses code-point keys throughout, including the halfwidth arrows FFE9 to
        // FFEC at its end.
        CharacterMapHelper.putCharacterEntry('↑', "toString('\\u2191')", arrowsSymbolMap, 0x2191)
        CharacterMapHelper.putCharacterEntry('→', "toString('\\u2192')", arrowsSymbolMap, 0x2192)
        CharacterMapHelper.putCharacterEntry('↓', "toString('\\u2193')", arrowsSymbolMap, 0x2193)
        CharacterMapHelper.putCharacterEntry('↔', "toString('\\u2194')", arrowsSymbolMap, 0x2194)
        CharacterMapHelper.putCharacterEntry('↕', "toString('\\u2195')", arrowsSymbolMap, 0x2195)
        CharacterMapHelper.putCharacterEntry('↖', "toString('\\u2196')", arrowsSymbolMap, 0x2196)
        CharacterMapHelper.putCharacterEntry('↗', "toString('\\u2197')", arrowsSymbolMap, 0x2197)
        CharacterMapHelper.putCharacterEntry('↘', "toString('\\u2198')", arrowsSymbolMap, 0x2198)
        CharacterMapHelper.putCharacterEntry('↙', "toString('\\u2199')", arrowsSymbolMap, 0x2199)
        CharacterMapHelper.putCharacterEntry('↚', "toString('\\u219A')", arrowsSymbolMap, 0x219A)
        CharacterMapHelper.putCharacterEntry('↛', "toString('\\u219B')", arrowsSymbolMap, 0x219B)
        CharacterMapHelper.putCharacterEntry('↜', "toString('\\u219C')", arrowsSymbolMap, 0x219C)
        CharacterMapHelper.putCharacterEntry('↝', "toString('\\u219D')", arrowsSymbolMap, 0x219D)
        CharacterMapHelper.putCharacterEntry('↞', "toString('\\u219E')", arrowsSymbolMap, 0x219E)
        CharacterMapHelper.putCharacterEntry('↟', "toString('\\u219F')", arrowsSymbolMap, 0x219F)
        CharacterMapHelper.putCharacterEntry('↠', "toString('\\u21A0')", arrowsSymbolMap, 0x21A0)
        CharacterMapHelper.putCharacterEntry('↡', "toString('\\u21A1')", arrowsSymbolMap, 0x21A1)
        CharacterMapHelper.putCharacterEntry('↢', "toString('\\u21A2')", arrowsSymbolMap, 0x21A2)
        CharacterMapHelper.putCharacterEntry('↣', "toString('\\u21A3')", arrowsSymbolMap, 0x21A3)
        CharacterMapHelper.putCharacterEntry('↤', "toString('\\u21A4')", arrowsSymbolMap, 0x21A4)
        CharacterMapHelper.putCharacterEntry('↥', "toString('\\u21A5')", arrowsSymbolMap, 0x21A5)
        CharacterMapHelper.putCharacterEntry('↦', "toString('\\u21A6')", arrowsSymbolMap, 0x21A6)
        CharacterMapHelper.putCharacterEntry('↧', "toString('\\u21A7')", arrowsSymbolMap, 0x21A7)
        CharacterMapHelper.putCharacterEntry('↨', "toString('\\u21A8')", arrowsSymbolMap, 0x21A8)
        CharacterMapHelper.putCharacterEntry('↩', "toString('\\u21A9')", arrowsSymbolMap, 0x21A9)
        CharacterMapHelper.putCharacterEntry('↪', "toString('\\u21AA')", arrowsSymbolMap, 0x21AA)
        CharacterMapHelper.putCharacterEntry('↫', "toString('\\u21AB')", arrowsSymbolMap, 0x21AB)
        CharacterMapHelper.putCharacterEntry('↬', "toString('\\u21AC')", arrowsSymbolMap, 0x21AC)
        CharacterMapHelper.putCharacterEntry('↭', "toString('\\u21AD')", arrowsSymbolMap, 0x21AD)
        CharacterMapHelper.putCharacterEntry('↮', "toString('\\u21AE')", arrowsSymbolMap, 0x21AE)
        CharacterMapHelper.putCharacterEntry('↯', "toString('\\u21AF')", arrowsSymbolMap, 0x21AF)
        CharacterMapHelper.putCharacterEntry('↰', "toString('\\u21B0')", arrowsSymbolMap, 0x21B0)
        CharacterMapHelper.putCharacterEntry('↱', "toString('\\u21B1')", arrowsSymbolMap, 0x21B1)
        CharacterMapHelper.putCharacterEntry('↲', "toString('\\u21B2')", arrowsSymbolMap, 0x21B2)
        CharacterMapHelper.putCharacterEntry('↳', "toString('\\u21B3')", arrowsSymbolMap, 0x21B3)
        CharacterMapHelper.putCharacterEntry('↴', "toString('\\u21B4')", arrowsSymbolMap, 0x21B4)
        CharacterMapHelper.putCharacterEntry('↵', "toString('\\u21B5')", arrowsSymbolMap, 0x21B5)
        CharacterMapHelper.putCharacterEntry('↶', "toString('\\u21B6')", arrowsSymbolMap, 0x21B6)
        CharacterMapHelper.putCharacterEntry('↷', "toString('\\u21B7')", arrowsSymbolMap, 0x21B7)
        CharacterMapHelper.putCharacterEntry('↸', "toString('\\u21B8')", arrowsSymbolMap, 0x21B8)
        CharacterMapHelper.putCharacterEntry('↹', "toString('\\u21B9')", arrowsSymbolMap, 0x21B9)
        CharacterMapHelper.putCharacterEntry('↺', "toString('\\u21BA')", arrowsSymbolMap, 0x21BA)
        CharacterMapHelper.putCharacterEntry('↻', "toString('\\u21BB')", arrowsSymbolMap, 0x21BB)
        CharacterMapHelper.putCharacterEntry('↼', "toString('\\u21BC')", arrowsSymbolMap, 0x21BC)
        CharacterMapHelper.putCharacterEntry('↽', "toString('\\u21BD')", arrowsSymbolMap, 0x21BD)
        CharacterMapHelper.putCharacterEntry('↾', "toString('\\u21BE')", arrowsSymbolMap, 0x21BE)
        CharacterMapHelper.putCharacterEntry('↿', "toString('\\u21BF')", arrowsSymbolMap, 0x21BF)
        CharacterMapHelper.putCharacterEntry('⇀', "toString('\\u21C0')", arrowsSymbolMap, 0x21C0)
        CharacterMapHelper.putCharacterEntry('⇁', "toString('\\u21C1')", arrowsSymbolMap, 0x21C1)
        CharacterMapHelper.putCharacterEntry('⇂', "toString('\\u21C2')", arrowsSymbolMap, 0x21C2)
        CharacterMapHelper.putCharacterEntry('⇃', "toString('\\u21C3')", arrowsSymbolMap, 0x21C3)
        CharacterMapHelper.putCharacterEntry('⇄', "toString('\\u21C4')", arrowsSymbolMap, 0x21C4)
        CharacterMapHelper.putCharacterEntry('⇅', "toString('\\u21C5')", arrowsSymbolMap, 0x21C5)
        CharacterMapHelper.putCharacterEntry('⇆', "toString('\\u21C6')", arrowsSymbolMap, 0x21C6)
        CharacterMapHelper.putCharacterEntry('⇇', "toString('\\u21C7')", arrowsSymbolMap, 0x21C7)
        CharacterMapHelper.putCharacterEntry('⇈', "toString('\\u21C8')", arrowsSymbolMap, 0x21C8)
        CharacterMapHelper.putCharacterEntry('⇉', "toString('\\u21C9')", arrowsSymbolMap, 0x21C9)
        CharacterMapHelper.putCharacterEntry('⇊', "toString('\\u21CA')", arrowsSymbolMap, 0x21CA)
        CharacterMapHelper.putCharacterEntry('⇋', "toString('\\u21CB')", arrowsSymbolMap, 0x21CB)
        CharacterMapHelper.putCharacterEntry('⇌', "toString('\\u21CC')", arrowsSymbolMap, 0x21CC)
        CharacterMapHelper.putCharacterEntry('⇍', "toString('\\u21CD')", arrowsSymbolMap, 0x21CD)
        CharacterMapHelper.putCharacterEntry('⇎', "toString('\\u21CE')", arrowsSymbolMap, 0x21CE)
        CharacterMapHelper.putCharacterEntry('⇏', "toString('\\u21CF')", arrowsSymbolMap, 0x21CF)
        CharacterMapHelper.putCharacterEntry('⇐', "toString('\\u21D0')", arrowsSymbolMap, 0x21D0)
        CharacterMapHelper.putCharacterEntry('⇑', "toString('\\u21D1')", arrowsSymbolMap, 0x21D1)
        CharacterMapHelper.putCharacterEntry('⇒', "toString('\\u21D2')", arrowsSymbolMap, 0x21D2)
        CharacterMapHelper.putCharacterEntry('⇓', "toString('\\u21D3')", arrowsSymbolMap, 0x21D3)
        CharacterMapHelper.putCharacterEntry('⇔', "toString('\\u21D4')", arrowsSymbolMap, 0x21D4)
        CharacterMapHelper.putCharacterEntry('⇕', "toString('\\u21D5')", arrowsSymbolMap, 0x21D5)
        CharacterMapHelper.putCharacterEntry('⇖', "toString('\\u21D6')", arrowsSymbolMap, 0x21D6)
        CharacterMapHelper.putCharacterEntry('⇗', "toString('\\u21D7')", arrowsSymbolMap, 0x21D7)
        CharacterMapHelper.putCharacterEntry('⇘', "toString('\\u21D8')", arrowsSymbolMap, 0x21D8)
        CharacterMapHelper.putCharacterEntry('⇙', "toString('\\u21D9')", arrowsSymbolMap, 0x21D9)
        CharacterMapHelper.putCharacterEntry('⇚', "toString('\\u21DA')", arrowsSymbolMap, 0x21DA)
        CharacterMapHelper.putCharacterEntry('⇛', "toString('\\u21DB')", arrowsSymbolMap, 0x21DB)
        CharacterMapHelper.putCharacterEntry('⇜', "toString('\\u21DC')", arrowsSymbolMap, 0x21DC)
        CharacterMapHelper.putCharacterEntry('⇝', "toString('\\u21DD')", arrowsSymbolMap, 0x21DD)
        CharacterMapHelper.putCharacterEntry('⇞', "toString('\\u21DE')", arrowsSymbolMap, 0x21DE)
        CharacterMapHelper.putCharacterEntry('⇟', "toString('\\u21DF')", arrowsSymbolMap, 0x21DF)
        CharacterMapHelper.putCharacterEntry('⇠', "toString('\\u21E0')", arrowsSymbolMap, 0x21E0)
        CharacterMapHelper.putCharacterEntry('⇡', "toString('\\u21E1')", arrowsSymbolMap, 0x21E1)
        CharacterMapHelper.putCharacterEntry('⇢', "toString('\\u21E2')", arrowsSymbolMap, 0x21E2)
        CharacterMapHelper.putCharacterEntry('⇣', "toString('\\u21E3')", arrowsSymbolMap, 0x21E3)
        CharacterMapHelper.putCharacterEntry('⇤', "toString('\\u21E4')", arrowsSymbolMap, 0x21E4)
        CharacterMapHelper.putCharacterEntry('⇥', "toString('\\u21E5')", arrowsSymbolMap, 0x21E5)
        CharacterMapHelper.putCharacterEntry('⇦', "toString('\\u21E6')", arrowsSymbolMap, 0x21E6)
        CharacterMapHelper.putCharacterEntry('⇧', "toString('\\u21E7')", arrowsSymbolMap, 0x21E7)
        CharacterMapHelper.putCharacterEntry('⇨', "toString('\\u21E8')", arrowsSymbolMap, 0x21E8)
        CharacterMapHelper.putCharacterEntry('⇩', "toString('\\u21E9')", arrowsSymbolMap, 0x21E9)
        CharacterMapHelper.putCharacterEntry('⇪', "toString('\\u21EA')", arrowsSymbolMap, 0x21EA)
        CharacterMapHelper.putCharacterEntry('⇫', "toString('\\u21EB')", arrowsSymbolMap, 0x21EB)
        CharacterMapHelper.putCharacterEntry('⇬', "toString('\\u21EC')", arrowsSymbolMap, 0x21EC)
        CharacterMapHelper.putCharacterEntry('⇭', "toString('\\u21ED')", arrowsSymbolMap, 0x21ED)
        CharacterMapHelper.putCharacterEntry('⇮', "toString('\\u21EE')", arrowsSymbolMap, 0x21EE)
        CharacterMapHelper.putCharacterEntry('⇯', "toString('\\u21EF')", arrowsSymbolMap, 0x21EF)
        CharacterMapHelper.putCharacterEntry('⇰', "toString('\\u21F0')", arrowsSymbolMap, 0x21F0)
        CharacterMapHelper.putCharacterEntry('❬', "toString('\\u276C')", arrowsSymbolMap, 0x276C)
        CharacterMapHelper.putCharacterEntry('❭', "toString('\\u276D')", arrowsSymbolMap, 0x276D)
        // '❮' and '❯' repeat the miscellaneous group's keys, so their bulletMap values come from
        // this later merge.
        CharacterMapHelper.putCharacterEntry('❮', "toString('\\u276E')", arrowsSymbolMap, 0x276E)
        CharacterMapHelper.putCharacterEntry('❯', "toString('\\u276F')", arrowsSymbolMap, 0x276F)
        CharacterMapHelper.putCharacterEntry('❰', "toString('\\u2770')", arrowsSymbolMap, 0x2770)
        CharacterMapHelper.putCharacterEntry('❱', "toString('\\u2771')", arrowsSymbolMap, 0x2771)
        CharacterMapHelper.putCharacterEntry('➘', "toString('\\u2798')", arrowsSymbolMap, 0x2798)
        CharacterMapHelper.putCharacterEntry('➙', "toString('\\u2799')", arrowsSymbolMap, 0x2799)
        CharacterMapHelper.putCharacterEntry('➚', "toString('\\u279A')", arrowsSymbolMap, 0x279A)
        CharacterMapHelper.putCharacterEntry('➛', "toString('\\u279B')", arrowsSymbolMap, 0x279B)
        CharacterMapHelper.putCharacterEntry('➜', "toString('\\u279C')", arrowsSymbolMap, 0x279C)
        CharacterMapHelper.putCharacterEntry('➝', "toString('\\u279D')", arrowsSymbolMap, 0x279D)
        CharacterMapHelper.putCharacterEntry('➞', "toString('\\u279E')", arrowsSymbolMap, 0x279E)
        CharacterMapHelper.putCharacterEntry('➟', "toString('\\u279F')", arrowsSymbolMap, 0x279F)
        CharacterMapHelper.putCharacterEntry('➠', "toString('\\u27A0')", arrowsSymbolMap, 0x27A0)
        CharacterMapHelper.putCharacterEntry('➡', "toString('\\u27A1')", arrowsSymbolMap, 0x27A1)
        // '➢' is also among bulletMap's own entries, but there with key 0xD8, so this adds a
        // second key for the same character.
        CharacterMapHelper.putCharacterEntry('➢', "toString('\\u27A2')", arrowsSymbolMap, 0x27A2)
        CharacterMapHelper.putCharacterEntry('➣', "toString('\\u27A3')", arrowsSymbolMap, 0x27A3)
        CharacterMapHelper.putCharacterEntry('➤', "toString('\\u27A4')", arrowsSymbolMap, 0x27A4)
        CharacterMapHelper.putCharacterEntry('➥', "toString('\\u27A5')", arrowsSymbolMap, 0x27A5)
        CharacterMapHelper.putCharacterEntry('➦', "toString('\\u27A6')", arrowsSymbolMap, 0x27A6)
        CharacterMapHelper.putCharacterEntry('➧', "toString('\\u27A7')", arrowsSymbolMap, 0x27A7)
        CharacterMapHelper.putCharacterEntry('➨', "toString('\\u27A8')", arrowsSymbolMap, 0x27A8)
        CharacterMapHelper.putCharacterEntry('➩', "toString('\\u27A9')", arrowsSymbolMap, 0x27A9)
        CharacterMapHelper.putCharacterEntry('➪', "toString('\\u27AA')", arrowsSymbolMap, 0x27AA)
        CharacterMapHelper.putCharacterEntry('➫', "toString('\\u27AB')", arrowsSymbolMap, 0x27AB)
        CharacterMapHelper.putCharacterEntry('➬', "toString('\\u27AC')", arrowsSymbolMap, 0x27AC)
        CharacterMapHelper.putCharacterEntry('➭', "toString('\\u27AD')", arrowsSymbolMap, 0x27AD)
        CharacterMapHelper.putCharacterEntry('➮', "toString('\\u27AE')", arrowsSymbolMap, 0x27AE)
        CharacterMapHelper.putCharacterEntry('➯', "toString('\\u27AF')", arrowsSymbolMap, 0x27AF)
        CharacterMapHelper.putCharacterEntry('➰', "toString('\\u27B0')", arrowsSymbolMap, 0x27B0)
        CharacterMapHelper.putCharacterEntry('➱', "toString('\\u27B1')", arrowsSymbolMap, 0x27B1)
        CharacterMapHelper.putCharacterEntry('➲', "toString('\\u27B2')", arrowsSymbolMap, 0x27B2)
        CharacterMapHelper.putCharacterEntry('➳', "toString('\\u27B3')", arrowsSymbolMap, 0x27B3)
        CharacterMapHelper.putCharacterEntry('➴', "toString('\\u27B4')", arrowsSymbolMap, 0x27B4)
        CharacterMapHelper.putCharacterEntry('➵', "toString('\\u27B5')", arrowsSymbolMap, 0x27B5)
        CharacterMapHelper.putCharacterEntry('➶', "toString('\\u27B6')", arrowsSymbolMap, 0x27B6)
        CharacterMapHelper.putCharacterEntry('➷', "toString('\\u27B7')", arrowsSymbolMap, 0x27B7)
        CharacterMapHelper.putCharacterEntry('➸', "toString('\\u27B8')", arrowsSymbolMap, 0x27B8)
        CharacterMapHelper.putCharacterEntry('➹', "toString('\\u27B9')", arrowsSymbolMap, 0x27B9)
        CharacterMapHelper.putCharacterEntry('➺', "toString('\\u27BA')", arrowsSymbolMap, 0x27BA)
        CharacterMapHelper.putCharacterEntry('➻', "toString('\\u27BB')", arrowsSymbolMap, 0x27BB)
        CharacterMapHelper.putCharacterEntry('➼', "toString('\\u27BC')", arrowsSymbolMap, 0x27BC)
        CharacterMapHelper.putCharacterEntry('➽', "toString('\\u27BD')", arrowsSymbolMap, 0x27BD)
        CharacterMapHelper.putCharacterEntry('➾', "toString('\\u27BE')", arrowsSymbolMap, 0x27BE)
        CharacterMapHelper.putCharacterEntry('➿', "toString('\\u27BF')", arrowsSymbolMap, 0x27BF)
        CharacterMapHelper.putCharacterEntry('⟀', "toString('\\u27C0')", arrowsSymbolMap, 0x27C0)
        CharacterMapHelper.putCharacterEntry('⤴', "toString('\\u2934')", arrowsSymbolMap, 0x2934)
        CharacterMapHelper.putCharacterEntry('⤵', "toString('\\u2935')", arrowsSymbolMap, 0x2935)
        CharacterMapHelper.putCharacterEntry('⤶', "toString('\\u2936')", arrowsSymbolMap, 0x2936)
        CharacterMapHelper.putCharacterEntry('⤷', "toString('\\u2937')", arrowsSymbolMap, 0x2937)
        CharacterMapHelper.putCharacterEntry('⤸', "toString('\\u2938')", arrowsSymbolMap, 0x2938)
        CharacterMapHelper.putCharacterEntry('⤹', "toString('\\u2939')", arrowsSymbolMap, 0x2939)
        CharacterMapHelper.putCharacterEntry('￩', "toString('\\uFFE9')", arrowsSymbolMap, 0xFFE9)
        CharacterMapHelper.putCharacterEntry('￪', "toString('\\uFFEA')", arrowsSymbolMap, 0xFFEA)
        CharacterMapHelper.putCharacterEntry('￫', "toString('\\uFFEB')", arrowsSymbolMap, 0xFFEB)
        CharacterMapHelper.putCharacterEntry('￬', "toString('\\uFFEC')", arrowsSymbolMap, 0xFFEC)

        // Last merge. For any key shared by several groups, bulletMap keeps the arrows group's
        // value if arrows holds it, and otherwise the value from the latest earlier group that
        // holds it.
        bulletMap.putAll(arrowsSymbolMap)
    }

    /**
     * Counts how far the paragraph at paraIndex sits into its current numbered run, returning 0
     * for the first item; getNumberChar adds the result to the list's start value. It walks
     * paragraphs 0 through paraIndex in order, so the cost grows with the index. It reads only the
     * paragraphs' list styles and the text of each paragraph's predecessor.
     */
    private fun getParaIndex(paraIndex: Int, paraList: List<Paragraph>): Int {
        // Running offset carried across the walk. At each step the offset rises, stays or resets
        // to 0, and the value left after the paraIndex step is returned.
        var paranRev = 0
        // A negative index skips the walk entirely and yields 0.
        if (paraIndex >= 0) {
            var i = 0
            // The loop ends only through the break when i reaches paraIndex, so i covers 0 through
            // paraIndex inclusive.
            while (true) {
                if (paranRev == -1)
                    paranRev = 0
                // This bound does not depend on i. When the list has more than paraIndex entries,
                // every step is processed and every paraList[i] read stays in range, since i never
                // exceeds paraIndex. Otherwise no step touches the list and the result stays 0.
                if (paraList.size > paraIndex) {
                    // Only paragraphs with a bullet whose type is neither NONE nor CHARACTER are
                    // considered here. Anything else goes to the else branch and restarts the
                    // count at 0, so a plain or character-bulleted paragraph breaks a numbered
                    // run.
                    if (paraList[i].style.listStyle.hasBullet() && paraList[i].style.listStyle.hasBullet() && paraList[i].style.listStyle.bullet.type != BulletData.BulletType.NONE && paraList[i].style.listStyle.bullet.type != BulletData.BulletType.CHARACTER) {
                        // Bulleted paragraphs whose type is not NUMBER pass through without
                        // changing the count, so they neither advance nor break the run.
                        if (paraList[i].style.listStyle.hasBullet() && paraList[i].style.listStyle.bullet.type == BulletData.BulletType.NUMBER) {
                            // The count advances only when the previous paragraph has text, so an
                            // empty numbered line does not push the numbering on. Example with
                            // three numbered paragraphs of equal start value and paraIndex 2: if
                            // all have text, i=1 and i=2 each add one and the result is 2. If
                            // paragraph 1 is empty, only i=1 adds, the result is 1, and paragraphs
                            // 1 and 2 get the same number.
                            if (i != 0 && (TextBodyUtils.getParaText(paraList[i - 1])).length > 0)
                                paranRev++

                            if (i != 0 && paraList[i].style.listStyle.bullet.number.startat != paraList[i - 1].style.listStyle.bullet.number.startat)
                                // A change of start value from the previous paragraph starts a new
                                // list. This check runs after the increment, so the step that sees
                                // the change ends at 0, the first item of the new list.
                                paranRev = 0
                        }
                    } else
                        paranRev = 0
                }
                // Checked only after step i has been processed, so paragraph paraIndex itself
                // affects the result: if it is not a bullet of a counted type, the result is 0.
                if (i == paraIndex) {
                    break
                }
                i++
            }
        }
        // The offset left after the paraIndex step, or 0 when the walk was skipped or the list was
        // too short.
        return paranRev
    }

    /**
     * Renders a positive number as letter labels in which one letter repeats instead of carrying:
     * 1 to 26 give A to Z, 27 to 52 give AA to ZZ, 53 gives AAA, and so on. The output is upper
     * case; getNumberChar lowercases it when the list style asks for that.
     */
    fun getAlphabetString(paraIndex: Int): StringBuilder {
        // n picks the letter: 1 to 25 map to A to Y, and 0 means Z, so 26, 52 and 78 all end in Z.
        val n: Int = paraIndex % 26
        // m is the repeat count, ceil(paraIndex / 26). Example: 28 gives n=2 and m=ceil(1.08)=2,
        // so the result is BB; 26 gives n=0 and m=1, so the result is Z.
        val m: Int = ceil(paraIndex.toFloat() / 26).toInt()
        val stringBuilder = StringBuilder()
        // at least one letter is always written
        var i = 0
        // For 0, m is 0, but the do-while body still runs once and produces Z.
        do {
            if (n == 0)
                stringBuilder.append("Z")
            else {
                // Adding 64 moves 1 to 25 onto the upper-case ASCII letters starting at 'A', which
                // is 65. A negative paraIndex gives a negative n that lands below 'A', so only
                // positive values produce letters.
                val myChar = (n + 64).toChar()
                stringBuilder.append(myChar)
            }
        } while (++i < m)
        stringBuilder.reverse()

        return stringBuilder
    }

    /**
     * Builds the list label for the paragraph at index paranum. getParaIndex gives its position in
     * the current run, which is added to the bullet's start value, rendered in the style chosen by
     * the bullet's number type, and followed by the suffix. Example: start 3, position 1, UCROMAN
     * and suffix "." give "IV.".
     */
    fun getNumberChar(paranum: Int, paraStyle: ParaStyle, paraList: List<Paragraph>): String {
        val s = java.lang.StringBuilder()
        // The position comes from walking paraList, but the number type, start value and suffix
        // below come from the paraStyle argument, so the caller decides whose style formats the
        // label.
        val paraIndex = getParaIndex(paranum, paraList)
        val number = paraStyle.listStyle.bullet.number
        // Appended unchanged after the rendered number in every branch below; the fallback at the
        // end does not append it.
        val suffix = paraStyle.listStyle.bullet.number.suffix
        when (number.type) {
            // Decimal case: a start of 1 at position 4 gives 5, followed by the suffix.
            BulletData.NumberedBullet.NumberedBulletType.NUMERIC -> return s.append(number.startat + paraIndex).append(suffix).toString()
            // The Roman tables produce upper case, so this branch lowercases the result; a start
            // of 1 at position 8 gives 9, rendered as ix.
            BulletData.NumberedBullet.NumberedBulletType.LCROMAN -> return s.append(getRomanString(number.startat + paraIndex).toString().toLowerCase()).append(suffix).toString()
            // toUpperCase leaves the tables' upper-case output as it is.
            BulletData.NumberedBullet.NumberedBulletType.UCROMAN -> return s.append(getRomanString(number.startat + paraIndex).toString().toUpperCase()).append(suffix).toString()
            // Letter labels: a start of 1 at position 27 gives 28, which getAlphabetString renders
            // as BB, lowercased here to bb.
            BulletData.NumberedBullet.NumberedBulletType.LCALPHABET -> return s.append(getAlphabetString(number.startat + paraIndex).toString().toLowerCase()).append(suffix).toString()
            BulletData.NumberedBullet.NumberedBulletType.UCALPHABET -> return s.append(getAlphabetString(number.startat + paraIndex).toString().toUpperCase()).append(suffix).toString()
        }
        // Reached for any number type not listed above. It returns the literal 1 with no suffix,
        // regardless of start value or position.
        return "1"
    }

    /*
       M
       CM        900
       D          500
       CD         400
       C          100
       XC         90
       L          50
       XL         40
       X          10
       IX         9
       V          5
       IV         4
       I          1
    */

    fun getRomanString(paraIndex: Int): StringBuilder {
        // Builds the Roman numeral digit by digit: each decimal digit indexes its own table of
        // numeral text, and the four pieces are joined from thousands down. Example: 1994 splits
        // into 1, 9, 9 and 4 and becomes M + CM + XC + IV = MCMXCIV.
        val romanStr = StringBuilder()
        val i = paraIndex
        // This table has only four entries, so the supported range is 0 to 3999. For 4000 or more,
        // thousandsDigit is 4 and the lookup throws ArrayIndexOutOfBoundsException.
        val thousands = arrayOf("", "M", "MM", "MMM")
        val hundreds = arrayOf("", "C", "CC", "CCC", "CD", "D", "DC", "DCC", "DCCC", "CM")
        val tens = arrayOf("", "X", "XX", "XXX", "XL", "L", "LX", "LXX", "LXXX", "XC")
        // Index 0 in every table is empty, so a zero digit contributes nothing, and an input of 0
        // returns an empty builder.
        val ones = arrayOf("", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X")

        // Negative input makes these quotients and remainders negative in Kotlin, and a negative
        // array index throws, so only non-negative values work.
        val thousandsDigit = i / 1000;
        val hundredsDigit = (i / 100) % 10;
        val tensDigit = (i / 10) % 10;
        val onesDigit = i % 10;


        // Returns the same builder it filled; getNumberChar converts it to a string and then
        // changes its case.
        return romanStr.append(thousands[thousandsDigit] + hundreds[hundredsDigit] + tens[tensDigit] + ones[onesDigit]);
    }
}
