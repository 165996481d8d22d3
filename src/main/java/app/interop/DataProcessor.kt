/*
 * Packs many unrelated callbacks and helpers into one class whose behaviour depends on the object
 * that the chosen constructor stores in delegate. The two heaviest paths are a Data Matrix
 * codeword encoder and a Reed-Solomon decoder. The encoder, in the Edge constructor, walks an edge
 * chain backwards and leaves the finished codeword array in delegate. For decoding, decodeChunk on
 * an instance built by the no-argument constructor de-interleaves codewords and calls decode on a
 * nested instance that holds the default Galois field. The remaining methods cover split-install
 * XML error parsing, billing result forwarding and product validation, swipe dismissal, toolbar
 * menu clicks, camera characteristic lookups and log-level filtering, and several interface
 * methods return fixed values. Each method casts delegate to the type it needs, so an instance may
 * only be used through the methods that match its constructor.
 */
package app.interop

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.os.ResultReceiver
import android.view.MenuItem
import android.view.View

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.s_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.collect.w0_2

import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects

import org.xmlpull.v1.XmlPullParserException

import actionbar.ToolbarController
import activityresult.Action
import activityresult.ResultCallback
import barcode.ChecksumException
import billingquery.Product
import billingquery.ServiceCallback
import camera.CaptureListener
import cameracompat.CameraCharacteristicsCompat
import cameracompat.CameraDeviceCompat
import D.CaptureRequestOptionsBuilder
import core.Element
import core.ValueSupplier
import datamatrix.DataMatrixChars
import datamatrix.Edge
import datamatrix.Mode
import holder.DependencyHolder
import inject.ProviderSource
import install.ContextComponent
import install.InstallComponent
import installerrors.ErrorCodes
import logging.LogLevel
import mathutil.IntMath
import media.FrameDurationProvider
import menu.MenuListener
import module.ContextModule
import physics.FlingSpec
import reedsolomon.GaloisField
import reedsolomon.GaloisPolynomial
import reedsolomon.ReedSolomonException
import scope.SnapshotScope
import scroll.FrictionDefaults
import segment.Segment
import snapshot.Snapshot
import source.SnapshotSource
import splitinstall.EventListener
import splitinstall.SplitInstallXmlParser
import store.ContextStore
import subtitle.SensorProvider
import ui.density.ViewState
import widget.ValueProvider
import zoom.ZoomProvider

/** 按 [kind] 区分用途的多功能实现，[delegate] 保存该用途所需的对象 */
class DataProcessor(val kind: Int) :
    CaptureListener,
    FrameDurationProvider,
    ProviderSource,
    ValueSupplier,
    EventListener,
    SensorProvider,
    ResultCallback,
    ValueProvider,
    MenuListener,
    ZoomProvider {

  /**
   * Holds the object each method casts to its own expected type. Calling a method that does not
   * fit the constructor used therefore fails with a ClassCastException. Within this class, only
   * provide branches on kind.
   */
  var delegate: Any? = null

  constructor(delegate: Any?, kind: Int) : this(kind) {
    this.delegate = delegate
  }

  constructor(context: Context) : this(20) {
    delegate = ContextStore(context, false)
  }

  constructor(viewState: ViewState) : this(5) {
    val friction = FrictionDefaults.friction
    val spec = FlingSpec(0)
    spec.friction = friction
    val density = viewState.density()
    // Scales the fixed factors by screen density, so a density of 2.0 gives about 2 × 386.0878 ×
    // 160 × 0.84 ≈ 103780.
    spec.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f
    delegate = spec
  }

  constructor() : this(21) {
    // The nested kind-14 instance holds the Galois field, and decodeChunk on this outer instance
    // calls decode on it.
    delegate = DataProcessor(GaloisField.DEFAULT_FIELD, 14)
  }

  constructor(device: CameraDevice) : this(19) {
    // requireNonNull throws a NullPointerException at construction if device is null.
    delegate = CameraDeviceCompat(Objects.requireNonNull(device), null)
  }

  /** 将 [edge] 链编码为 Data Matrix 码字，结果保存在 [delegate] */
  constructor(edge: Edge) : this(18) {
    val input = edge.input
    val list = ArrayList<Byte>()
    val b256Positions = ArrayList<Int>()
    val b256Lengths = ArrayList<Int>()
    val lastMode = edge.mode
    // The edges are read from last to first, so this byte, prepended first, ends up as the very
    // last codeword. length counts the bytes of the run being built.
    var length =
            if ((lastMode == Mode.C40 || lastMode == Mode.TEXT || lastMode == Mode.X12) &&
                            edge.previousMode() != Mode.ASCII
            ) {
              prependBytes(byteArrayOf(254.toByte()), list)
            } else {
              0
            }
    // Following previous links visits the edges in reverse, and prepending each edge's bytes
    // rebuilds forward order.
    var current: Edge? = edge
    while (current != null) {
      val currentMode = current.mode
      val source = current.input
      val count = current.characterLength
      var position = current.fromPosition
      val fnc1 = source.fnc1
      val bytes: ByteArray =
              when (currentMode) {
                Mode.ASCII -> {
                  if (source.isEci(position)) {
                    // An ECI position becomes the byte 241 followed by the ECI value plus one.
                    byteArrayOf(241.toByte(), (source.eciValue(position) + 1).toByte())
                  } else if (DataMatrixChars.isExtendedAscii(source.charAt(position), fnc1)) {
                    // A character above the basic range is written as 235 and then its code minus
                    // 127, so code 200 gives 235, 73.
                    byteArrayOf(235.toByte(), (source.charAt(position).code - 127).toByte())
                  } else if (count == 2) {
                    // A digit pair becomes one byte: "12" gives tens = 10 and '2' (50) + 10 + 82 =
                    // 142.
                    val tens = (source.charAt(position).code - 48) * 10
                    byteArrayOf((source.charAt(position + 1).code + tens + 82).toByte())
                  } else if (source.isFnc1(position)) {
                    byteArrayOf(232.toByte())
                  } else {
                    // Any other character is stored as its code plus one, so 'A' (65) becomes 66.
                    byteArrayOf((source.charAt(position).code + 1).toByte())
                  }
                }
                Mode.B256 -> {
                  byteArrayOf(source.charAt(position).code.toByte())
                }
                Mode.C40 -> {
                  current.c40Words(fnc1, true)
                }
                Mode.TEXT -> {
                  current.c40Words(fnc1, false)
                }
                Mode.X12 -> {
                  // Every three input characters yield two bytes, so a count of 6 gives 4 bytes
                  // and a count of 7 also gives 4.
                  val size = count / 3 * 2
                  val result = ByteArray(size)
                  var i = 0
                  while (i < size) {
                    val offset = IntMath.scaleAndOffset(i, 2, 3, position)
                    Edge.writeX12(
                            result,
                            i,
                            Edge.x12Value(source.charAt(offset)),
                            Edge.x12Value(source.charAt(offset + 1)),
                            Edge.x12Value(source.charAt(offset + 2))
                    )
                    i += 2
                  }
                  result
                }
                else -> {
                  // 每 4 个 6 位字符打包为 3 个字节
                  val groups = Math.ceil(count / 4.0).toInt()
                  val result = ByteArray(groups * 3)
                  // end is clamped to the last index of the source bytes, so a run reaching past
                  // the input stops reading there.
                  val end = Math.min(count + position - 1, source.bytes.size - 1)
                  var i = 0
                  while (i < groups) {
                    val values = IntArray(4)
                    for (j in 0 until 4) {
                      if (position <= end) {
                        values[j] = source.charAt(position).code and 0x3f
                        position++
                      } else {
                        // The first slot after the input runs out gets 31 and any later slots get
                        // 0. For example, two characters left produce the values a, b, 31, 0.
                        values[j] = if (position == end + 1) 31 else 0
                      }
                    }
                    val packed =
                            (values[0] shl 18) or (values[1] shl 12) or (values[2] shl 6) or values[3]
                    result[i] = ((packed shr 16) and 0xff).toByte()
                    result[i + 1] = ((packed shr 8) and 0xff).toByte()
                    result[i + 2] = (packed and 0xff).toByte()
                    i += 3
                  }
                  result
                }
              }
      // Adds this edge's byte count to the current run, which the Base 256 length header needs.
      length = prependBytes(bytes, list) + length
      current = current.previous
      // A run is closed when the chain ends or the next (earlier) edge uses another mode. Only
      // then are a header and a latch placed in front of the run.
      if (current == null || current.mode != currentMode) {
        if (currentMode == Mode.B256) {
          // A run of 100 bytes gets the one-byte header 100. A run of 300 gets two bytes: 300 /
          // 250 + 249 = 250 and then 300 % 250 = 50, in that order.
          if (length <= 249) {
            list.add(0, length.toByte())
            length++
          } else {
            list.add(0, (length % 250).toByte())
            list.add(0, (length / 250 + 249).toByte())
            length += 2
          }
          // Records the list size while the header sits at index 0. Because later prepends shift
          // everything, the header's final index is the final size minus this value.
          b256Positions.add(list.size)
          b256Lengths.add(length)
        }
        // The run is compared with the mode that precedes it, and with ASCII at the start of the
        // chain, to pick the latch bytes.
        val boundaryMode = if (current == null) Mode.ASCII else current.previousMode()
        val latch: ByteArray =
                when (boundaryMode) {
                  Mode.ASCII, Mode.B256 -> {
                    when (currentMode) {
                      Mode.B256 -> byteArrayOf(231.toByte())
                      Mode.C40 -> byteArrayOf(230.toByte())
                      Mode.TEXT -> byteArrayOf(239.toByte())
                      Mode.X12 -> byteArrayOf(238.toByte())
                      Mode.ASCII -> ByteArray(0)
                      else -> byteArrayOf(240.toByte())
                    }
                  }
                  Mode.C40, Mode.TEXT, Mode.X12 -> {
                    // Two neighbouring runs in the same C40, TEXT or X12 mode need no latch. Any
                    // change first emits 254 and then the target mode's latch byte, if it has one.
                    if (currentMode != boundaryMode) {
                      when (currentMode) {
                        Mode.ASCII -> byteArrayOf(254.toByte())
                        Mode.B256 -> byteArrayOf(254.toByte(), 231.toByte())
                        Mode.C40 -> byteArrayOf(254.toByte(), 230.toByte())
                        Mode.TEXT -> byteArrayOf(254.toByte(), 239.toByte())
                        Mode.X12 -> byteArrayOf(254.toByte(), 238.toByte())
                        else -> byteArrayOf(254.toByte(), 240.toByte())
                      }
                    } else {
                      ByteArray(0)
                    }
                  }
                  else -> {
                    ByteArray(0)
                  }
                }
        // The latch goes in front of the run just closed, and length is reset so the next run
        // counts from zero.
        prependBytes(latch, list)
        length = 0
      }
    }
    val macroId = input.macroId
    // Macro ids 5 and 6 each add one leading codeword, 236 or 237, and any other id adds none.
    if (macroId == 5) {
      prependBytes(byteArrayOf(236.toByte()), list)
    } else if (macroId == 6) {
      prependBytes(byteArrayOf(237.toByte()), list)
    }
    // Prepended after the macro byte, so when FNC1 is present it ends up as the very first
    // codeword.
    if (input.fnc1 > 0) {
      prependBytes(byteArrayOf(232.toByte()), list)
    }
    // Base 256 段的 255 状态随机化
    for (segmentIndex in 0 until b256Positions.size) {
      // Example: a header saved at list size 4 in a final list of 10 sits at index 6. The loop
      // covers the header bytes plus the data, since segmentLength includes both.
      val start = list.size - b256Positions[segmentIndex]
      val segmentLength = b256Lengths[segmentIndex]
      for (offset in 0 until segmentLength) {
        val index = start + offset
        val value = list[index].toInt() and 0xff
        // At index 0 with value 0 this gives 1 × 149 % 255 + 1 + 0 = 150. Results above 255 wrap
        // down by 256.
        var randomized = (index + 1) * 149 % 255 + 1 + value
        if (randomized > 255) {
          randomized -= 256
        }
        list[index] = randomized.toByte()
      }
    }
    // Padding is added only when the symbol chosen for this length holds more codewords than were
    // produced.
    val capacity = edge.minSymbolSize(list.size)
    if (list.size < capacity) {
      // The first pad codeword is the byte -127, which is 129 unsigned, and it is written without
      // any scrambling.
      list.add((-127).toByte())
    }
    while (list.size < capacity) {
      // With 5 codewords already in the list: 6 × 149 % 253 = 135 and 135 + 130 = 265 > 254, so
      // the pad byte is 135 - 124 = 11.
      val pseudoRandom = (list.size + 1) * 149 % 253
      var pad = pseudoRandom + 130
      if (pad > 254) {
        pad = pseudoRandom - 124
      }
      list.add(pad.toByte())
    }
    // Copies the boxed list into a plain byte array, which becomes the encoder's result in
    // delegate.
    val result = ByteArray(list.size)
    var index = 0
    while (index < result.size) {
      result[index] = list[index]
      index++
    }
    delegate = result
  }

  companion object {

    @JvmStatic
    fun log(level: LogLevel, msg: String) {}

    /** 将 [bs] 按原顺序插入 [list] 开头，返回插入的数量 */
    @JvmStatic
    fun prependBytes(bs: ByteArray, list: ArrayList<Byte>): Int {
      // Walking the source backwards while inserting at index 0 keeps bs in its original order at
      // the front of list.
      for (index in bs.indices.reversed()) {
        list.add(0, bs[index])
      }
      return bs.size
    }
  }

  override fun provide(): Any? {
    return when (kind) {
      // Kind 3 forwards to the delegate provider and turns a null result into a
      // NullPointerException. Every other kind builds a ContextComponent from the delegate's b
      // field, cast to ContextModule.
      3 -> {
        (this.delegate as ProviderSource).provide() as InstallComponent?
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
      }
      else -> {
        val context = ((this.delegate as w0_2).b as ContextModule).context
        ContextComponent(context)
      }
    }
  }

  @Throws(IOException::class, XmlPullParserException::class)
  override fun parseSplitInstallError() {
    // Reads the current element's attributes in any order, and the last occurrence of a repeated
    // name wins.
    var module: String? = null
    var errorCode: String? = null
    val xmlParser = this.delegate as SplitInstallXmlParser
    val parser = xmlParser.parser
    var index = 0
    while (index < parser.attributeCount) {
      if ("module" == parser.getAttributeName(index)) {
        module = parser.getAttributeValue(index)
      }
      if ("errorCode" == parser.getAttributeName(index)) {
        errorCode = parser.getAttributeValue(index)
      }
      index++
    }
    // Both attributes are required, and the exception carries the parser for position details.
    if (module == null || errorCode == null) {
      throw XmlPullParserException(
              "'split-install-error' element does not contain 'module'/'errorCode' attributes.",
              parser, null
      )
    }
    // Unknown error names are rejected rather than skipped.
    val code = ErrorCodes.byName[errorCode] as Int?
            ?: throw IllegalArgumentException(errorCode + " is unknown error.")
    // The builder's map must already exist. The module's entry is added, or replaced if the module
    // appears again.
    val errorCodes = xmlParser.builder.splitInstallErrorCodeByModule as MutableMap<String, Int>?
            ?: throw IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set")
    errorCodes[module] = code
    // Advances until the next END_TAG event (3 in XmlPullParser), leaving the parser past this
    // element's end.
    while (parser.next() != 3) {
    }
  }

  /** 就地纠正 [received] 中的 Reed-Solomon 错误，[twoS] 为纠错码字数 */
  @Throws(ReedSolomonException::class)
  fun decode(twoS: Int, received: IntArray) {
    // An empty codeword array is rejected before any work is done.
    if (received.isEmpty()) {
      throw IllegalArgumentException()
    }
    val length = received.size
    val coefficients: IntArray
    // Leading zero coefficients are dropped so that coefficients[0] is the highest non-zero term.
    // An all-zero input collapses to the single term 0.
    if (length > 1 && received[0] == 0) {
      var firstNonZero = 1
      while (firstNonZero < length && received[firstNonZero] == 0) {
        firstNonZero++
      }
      if (firstNonZero == length) {
        coefficients = intArrayOf(0)
      } else {
        val count = length - firstNonZero
        coefficients = IntArray(count)
        System.arraycopy(received, firstNonZero, coefficients, 0, count)
      }
    } else {
      coefficients = received
    }
    // Each syndrome evaluates the received polynomial at the field element at generatorBase +
    // index.
    val syndromes = IntArray(twoS)
    var noError = true
    val galoisField = this.delegate as GaloisField
    for (index in 0 until twoS) {
      val point = galoisField.expTable[galoisField.generatorBase + index]
      val evaluation: Int
      // At point 0 only the constant term, the last coefficient, survives. At point 1 every power
      // is 1, so the value is the XOR of all coefficients. Other points use Horner's rule.
      if (point == 0) {
        evaluation = coefficients[coefficients.size - 1]
      } else if (point == 1) {
        var sum = 0
        for (coefficient in coefficients) {
          sum = sum xor coefficient
        }
        evaluation = sum
      } else {
        var result = coefficients[0]
        for (k in 1 until coefficients.size) {
          result = galoisField.multiply(point, result) xor coefficients[k]
        }
        evaluation = result
      }
      // Syndromes are stored in reverse, so the first evaluation becomes the highest-degree
      // coefficient.
      syndromes[twoS - 1 - index] = evaluation
      if (evaluation != 0) {
        noError = false
      }
    }
    // All-zero syndromes mean no detectable error, and received is left unchanged.
    if (noError) {
      return
    }
    // Runs the extended Euclidean algorithm on x^twoS and the syndrome polynomial, with the
    // higher-degree one as the first dividend.
    var remainder: GaloisPolynomial = GaloisPolynomial(galoisField, syndromes)
    var divisor: GaloisPolynomial = galoisField.buildMonomial(twoS, 1)
    if (divisor.degree() >= remainder.degree()) {
      val swap = divisor
      divisor = remainder
      remainder = swap
    }
    val zero: GaloisPolynomial = galoisField.zero
    var t: GaloisPolynomial = galoisField.one
    var tLast: GaloisPolynomial = zero
    // Stops once the remainder degree is below twoS / 2. For example, twoS = 10 stops at degree 4
    // or less.
    while (divisor.degree() * 2 >= twoS) {
      if (divisor.isZero()) {
        throw ReedSolomonException("r_{i-1} was zero")
      }
      val leadingInverse = galoisField.inverse(divisor.coefficient(divisor.degree()))
      var quotient: GaloisPolynomial = zero
      // Long division: each step cancels the remainder's leading term with a scaled, shifted
      // divisor and adds the same monomial to the quotient.
      while (remainder.degree() >= divisor.degree() && !remainder.isZero()) {
        val degreeDiff = remainder.degree() - divisor.degree()
        val scale = galoisField.multiply(remainder.coefficient(remainder.degree()), leadingInverse)
        quotient = quotient.addOrSubtract(galoisField.buildMonomial(degreeDiff, scale))
        remainder = remainder.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale))
      }
      // t follows the Bezout coefficient that becomes the error locator.
      val nextT = quotient.multiply(t).addOrSubtract(tLast)
      if (remainder.degree() >= divisor.degree()) {
        throw IllegalStateException(
                "Division algorithm failed to reduce polynomial? r: " +
                        remainder +
                        ", rLast: " +
                        divisor
        )
      }
      val swap = remainder
      remainder = divisor
      divisor = swap
      tLast = t
      t = nextT
    }
    // Both polynomials are divided by t(0), which makes the locator's constant term 1. A zero t(0)
    // cannot be normalised and is rejected.
    val sigmaTildeAtZero = t.coefficient(0)
    if (sigmaTildeAtZero == 0) {
      throw ReedSolomonException("sigmaTilde(0) was zero")
    }
    val inverse = galoisField.inverse(sigmaTildeAtZero)
    val sigmaOmega = arrayOf<GaloisPolynomial>(t.multiplyScalar(inverse), divisor.multiplyScalar(inverse))
    val errorLocator = sigmaOmega[0]
    val errorEvaluator = sigmaOmega[1]
    val numErrors = errorLocator.degree()
    val locations: IntArray
    // With one error the locator is 1 + X·x, so its degree-1 coefficient is the error location
    // itself.
    if (numErrors == 1) {
      locations = intArrayOf(errorLocator.coefficient(1))
    } else {
      locations = IntArray(numErrors)
      var found = 0
      var candidate = 1
      // Tries every non-zero field element as a root and stores the inverse of each root as an
      // error location.
      while (candidate < galoisField.size && found < numErrors) {
        if (errorLocator.evaluateAt(candidate) == 0) {
          locations[found] = galoisField.inverse(candidate)
          found++
        }
        candidate++
      }
      // Fewer roots than the locator degree means the errors exceed what twoS check codewords can
      // correct.
      if (found != numErrors) {
        throw ReedSolomonException("Error locator degree does not match number of roots")
      }
    }
    val count = locations.size
    val magnitudes = IntArray(count)
    for (i in 0 until count) {
      // Computes each error magnitude as the evaluator at Xi^-1 divided by the product of (1 +
      // Xj·Xi^-1) over the other locations.
      val xiInverse = galoisField.inverse(locations[i])
      var denominator = 1
      for (j in 0 until count) {
        if (i != j) {
          val term = galoisField.multiply(locations[j], xiInverse)
          // Flipping the low bit is XOR with 1, which is adding 1 in this field.
          denominator = galoisField.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
        }
      }
      val magnitude = galoisField.multiply(errorEvaluator.evaluateAt(xiInverse), galoisField.inverse(denominator))
      magnitudes[i] = magnitude
      // A non-zero generator base adds one more factor of Xi^-1 to the magnitude.
      if (galoisField.generatorBase != 0) {
        magnitudes[i] = galoisField.multiply(magnitude, xiInverse)
      }
    }
    var i = 0
    while (i < locations.size) {
      val last = received.size - 1
      val location = locations[i]
      if (location == 0) {
        throw IllegalArgumentException()
      }
      // The log of a location counts from the last codeword. Positions come from the end of
      // received, so stripping leading zeros earlier does not shift them.
      val position = last - galoisField.logTable[location]
      if (position < 0) {
        throw ReedSolomonException("Bad error location")
      }
      received[position] = received[position] xor magnitudes[i]
      i++
    }
  }

  fun isLoggable(lvl: LogLevel): Boolean {
    // delegate is the threshold level, and lvl passes when it is at or after the threshold in enum
    // order.
    return (this.delegate as LogLevel).compareTo(lvl) <= 0
  }

  /**
   * log has an empty body, so even levels that pass produce no output.
   */
  fun logIfLoggable(lvl: LogLevel, msg: String) {
    if (isLoggable(lvl)) {
      log(lvl, msg)
    }
  }

  fun setProducts(list: ArrayList<Product>) {
    if (list.isEmpty()) {
      throw IllegalArgumentException("Product list cannot be empty.")
    }
    // Collects product types, ignoring "play_pass_subs", so those products may be mixed with one
    // other type.
    val hashSet = HashSet<String?>()
    for (product in list) {
      if ("play_pass_subs" != product.productType) {
        hashSet.add(product.productType)
      }
    }
    // More than one distinct type among the rest is rejected.
    if (hashSet.size > 1) {
      throw IllegalArgumentException("All products should be of the same product type.")
    }
    this.delegate = s_2.q(list)
  }

  override fun onCaptureCompleted(result: TotalCaptureResult) {
  }

  override fun onReset() {
  }

  override fun getMinFrameDuration(l: Long): Long {
    return 0
  }

  override fun clampValue(l: Long, l2: Long): Long {
    return l2
  }

  override fun indexOfValue(l: Long): Int {
    return -1
  }

  override fun getFrameDuration(l: Long, l2: Long): Long {
    return 0
  }

  /**
   * Forwards the billing response code and the intent extras to the activity's result receiver
   * when one is set, logs unusual outcomes, and always finishes the activity.
   */
  override fun onBillingResult(res: Any?) {
    val input = res as Action
    val activity = this.delegate as ProxyBillingActivityV2
    val intent: Intent? = input.data
    val responseCode = r_2.e(intent, "ProxyBillingActivityV2").a
    val resultReceiver: ResultReceiver? = activity.q
    if (resultReceiver != null) {
      resultReceiver.send(responseCode, intent?.extras)
    }
    val resultCode = input.resultCode
    // -1 is Activity.RESULT_OK. Any other result code, or a non-zero billing code, is logged.
    if (resultCode != -1 || responseCode != 0) {
      r_2.h(
              "ProxyBillingActivityV2",
              "Billing program info dialog finished with resultCode " +
                      resultCode +
                      " and billing's responseCode: " +
                      responseCode
      )
    }
    activity.finish()
  }

  /**
   * The index is ignored, and the stored element is returned for every i.
   */
  override fun get(i: Int): Element? {
    return this.delegate as Element?
  }

  override fun createSnapshot(): Any? {
    // delegate must be a DependencyHolder whose first and second hold the snapshot source and
    // scope.
    val dependencies = this.delegate as DependencyHolder
    return Snapshot(
            dependencies.first as SnapshotSource,
            dependencies.second as SnapshotScope
    )
  }

  override fun onEvent(builder: CaptureRequestOptionsBuilder) {
  }

  override fun getMaxValue(l: Long, l2: Long): Long {
    return -9223372036854775807L
  }

  override fun getFrame(l: Long): Segment? {
    return this.delegate as Segment?
  }

  override fun getEntries(l: Long): List<*>? {
    return this.delegate as List<*>?
  }

  override fun getScale(): Float {
    return 1.0f
  }

  override fun getOffset(l: Long, l2: Long): Long {
    return 0
  }

  override fun getCount(l: Long): Long {
    return 1L
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    // Passes the clicked item to the toolbar's window callback with feature id 0 and returns
    // whether it was handled.
    return (this.delegate as ToolbarController).wrapper.windowCallback.onMenuItemSelected(0, item)
  }

  override fun onSwipe(view: View): Boolean {
    val swipeDismissBehavior = this.delegate as SwipeDismissBehavior<*>
    // Dismisses only when the behavior's w check allows it for this view. Otherwise nothing
    // changes and false is returned.
    val canDismiss = swipeDismissBehavior.w(view)
    var rtl = 0
    if (canDismiss) {
      if (view.layoutDirection == 1) {
        rtl = 1
      }
      val edge = swipeDismissBehavior.e
      // Layout direction 1 is right-to-left. The view moves left by its width when e is 0 in RTL
      // or 1 in LTR, and right in every other case.
      view.offsetLeftAndRight(
              if (edge == 0 && rtl != 0 || edge == 1 && rtl == 0) {
                -view.width
              } else {
                view.width
              }
      )
      view.alpha = 0.0f
      // The dismiss listener, if set, is notified after the view is moved and hidden.
      val listener = swipeDismissBehavior.b
      if (listener != null) {
        listener.onDismiss(view)
      }
      return true
    }
    return false
  }

  override fun getOffsetForIndex(i: Int): Long {
    return 0L
  }

  override fun getMaxZoom(): Float {
    val helper = this.delegate as CameraCharacteristicsCompat
    // A missing value or one below 1 yields 1, so the result is never less than 1.
    val maxZoom = helper.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
    if (maxZoom == null) {
      return 1.0f
    }
    if (maxZoom < 1.0f) {
      return 1.0f
    }
    return maxZoom
  }

  override fun getDefaultValue(): Int {
    return 1
  }

  override fun getActiveArraySize(): Rect {
    val helper = this.delegate as CameraCharacteristicsCompat
    // !! throws a NullPointerException when the characteristic is absent.
    val rect = helper.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect?
    return rect!!
  }

  override fun isEnabled(): Boolean {
    return true
  }

  fun build(): ServiceCallback {
    // setProducts must run first, because only it fills delegate with the product list.
    if ((this.delegate as s_2?) == null) {
      throw IllegalArgumentException("Product list must be set to a non empty list.")
    }
    return ServiceCallback(this)
  }

  override fun getStart(): Long {
    return 0L
  }

  override fun getStep(l: Long, l2: Long): Long {
    return 1L
  }

  /** 按 [mode] 交织取出码字，纠错后写回 [bytes] */
  @Throws(ChecksumException::class)
  fun decodeChunk(bytes: ByteArray, start: Int, dataCount: Int, ecCount: Int, mode: Int) {
    val total = dataCount + ecCount
    // Mode 0 uses every byte. Modes 1 and 2 take the even or odd indices, which halves both the
    // codeword and check counts.
    val divisor = if (mode == 0) 1 else 2
    val codewords = IntArray(total / divisor)
    for (index in 0 until total) {
      // Example: total 10 with mode 2 reads indices 1, 3, 5, 7, 9 into slots 0 to 4.
      if (mode == 0 || index % 2 == mode - 1) {
        codewords[index / divisor] = bytes[index + start].toInt() and 0xff
      }
    }
    // Reed-Solomon failures are rethrown as the shared ChecksumException.
    try {
      (this.delegate as DataProcessor).decode(ecCount / divisor, codewords)
    } catch (e: ReedSolomonException) {
      throw ChecksumException.getInstance()
    }
    var index = 0
    // Only data positions are written back, and check codewords stay as read.
    while (index < dataCount) {
      if (mode == 0 || index % 2 == mode - 1) {
        bytes[index + start] = codewords[index / divisor].toByte()
      }
      ++index
    }
  }

  /**
   * Logs at DEBUG only when the stored threshold allows it.
   */
  fun debug(msg: String) {
    logIfLoggable(LogLevel.DEBUG, msg)
  }
}
