/*
 * Lets the user draw a signature or an initial, choose a brush width and one of four ink colours,
 * and save the drawing as a cropped bitmap. On open, it restores the last brush width and colour
 * position from the SDK repository and fills the four colour slots from the view model's recent
 * colours. The view model's selectedColorPosition drives both the drawing view's ink colour and
 * the tick icon on the chosen slot. Saving writes the current colour position and width back to
 * the repository, renders the drawing view to a bitmap, trims it to the drawn area and hands it to
 * DrawingPadResultCallback.
 */
package com.zoho.sign.sdk.profile.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import app.auth.ui.ItemComparator
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.databinding.FragmentZsSdkDrawingPadBinding
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.setDrawableColor
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainRecentColors
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.profile.viewmodel.ZSSDKDrawingPadViewModel

class ZSSDKDrawingPadActivity : ZSSDKBaseActivity() {
	internal val viewModel: ZSSDKDrawingPadViewModel by viewModels()
	private lateinit var binding:FragmentZsSdkDrawingPadBinding
	private lateinit var credentialFor: CredentialFor
	private val zssdk =ZSSDK.getDefaultInstance()
	override fun getDefaultOrientation(): Int =11
	override fun allowsRotation(): Boolean =false
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding=FragmentZsSdkDrawingPadBinding.inflate(
			layoutInflater
		)
		setContentView(binding.root)
		binding.root.applySystemBarInsets(window)
		// On API 33 and later the value is read through FragmentArguments, and below that it comes
		// from the serializable intent extra. Either way, a missing value falls back to SIGNATURE,
		// which also picks the title and empty-drawing message.
		credentialFor = if (Build.VERSION.SDK_INT >= 33){
			(FragmentArguments.getCredentialFor(intent) ?: CredentialFor.SIGNATURE) as CredentialFor
		} else {
			intent.getSerializableExtra(ARG_CREDENTIAL_FOR) as? CredentialFor
				?: CredentialFor.SIGNATURE
		}
		binding.title=resources.getString(
			if(credentialFor == CredentialFor.SIGNATURE) {
				R.string.zsign_sdk_drawing_pad_activity_signature_title }
				else { R.string.zsign_sdk_drawing_pad_activity_initial_title
			}
		)
		// This is only a starting value, because handleRecentColors overwrites it with the fourth
		// colour slot once repository data arrives.
		viewModel.recentColorCode = getColor(R.color.zs_sdk_credential_green_ink_color)
		// The progress is restored before the listener is attached, so the width has to be applied
		// to the drawing view by hand on the next line.
		binding.drawingItem.drawingPadSeekBar.progress = zssdk.getZSSDKRepository().getDrawingPadLastSelectedBrushSize()
		binding.drawingView.setDrawingWidth(binding.drawingItem.drawingPadSeekBar.progress)
		binding.drawingItem.drawingPadSeekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
			override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
				binding.drawingView.setDrawingWidth(progress)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar?) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar?) {
			}
		})
		binding.drawingItem.drawingPadClear.setOnClickListener {
			binding.drawingView.clear()
		}
		binding.toolBar.setNavigationOnClickListener {
			finish()
		}
		binding.drawingPadSaveBtn.setOnClickListener{
			// Saving goes ahead only when the drawing view reports strokes; a null flag counts as
			// not drawn and shows the empty message instead.
			if (binding.drawingView.isDrawn.value.booleanOrFalse()) {
				val zsSDKRepository=zssdk.getZSSDKRepository()
				// The colour position defaults to 0 when unset, so the first slot is reselected
				// next time.
				zsSDKRepository.saveDrawingPadLastPreference(viewModel.selectedColorPosition.value.unboxIntOrZero(),
					binding.drawingItem.drawingPadSeekBar.progress)
				// The view is laid out at its measured size so that the bitmap and the drawn
				// content share the same dimensions.
				binding.drawingView.layout(0, 0, binding.drawingView.measuredWidth, binding.drawingView.measuredHeight)
				var bitmap: Bitmap = Bitmap.createBitmap(binding.drawingView.measuredWidth, binding.drawingView.measuredHeight, Bitmap.Config.ARGB_8888)
				var canvas:Canvas = Canvas(bitmap)
				// The background is painted first so the strokes land on top of it in the bitmap.
				binding.drawingView.background?.draw(canvas)
				binding.drawingView.draw(canvas)
				val resultCallback = DrawingPadResultCallback(this@ZSSDKDrawingPadActivity, 0)

				// Crops the bitmap to the drawn area, keeping a pixel of margin around it
				fun cropBitmap(bitmap: Bitmap, callback: (Bitmap) -> Unit) {
					val height = bitmap.height
					val width = bitmap.width
					val pixels = IntArray(width * height)
					bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
					// leftIndex ends one column before the first column holding any
					// non-transparent pixel, clamped to 0, and stays -1 if the scan finds none.
					var leftIndex = -1
					var x = 0
					while (x < width && leftIndex == -1) {
						for (y in 0 until height) {
							if (pixels[width * y + x] != Color.TRANSPARENT) {
								leftIndex = maxOf(x - 1, 0)
								break
							}
						}
						x++
					}
					// The scan runs from the last column down to firstColumn, and rightIndex is
					// the first column that contains ink.
					var column = width - 1
					val firstColumn = maxOf(leftIndex, 0)
					var rightIndex = -1
					if (firstColumn <= column) {
						while (rightIndex == -1) {
							for (y in height - 1 downTo 0) {
								if (pixels[width * y + column] != Color.TRANSPARENT) {
									rightIndex = column
									break
								}
							}
							if (column == firstColumn) {
								break
							}
							column--
						}
					}
					// The top and bottom scans look only within the columns leftIndex..rightIndex
					// found above, and topIndex again keeps one row of margin.
					var topIndex = -1
					var y = 0
					while (y < height && topIndex == -1) {
						for (i in leftIndex..rightIndex) {
							if (pixels[width * y + i] != Color.TRANSPARENT) {
								topIndex = maxOf(y - 1, 0)
								break
							}
						}
						y++
					}
					var row = height - 1
					var bottomIndex = 0
					if (topIndex <= row) {
						while (bottomIndex == 0) {
							for (i in leftIndex..rightIndex) {
								if (pixels[width * row + i] != Color.TRANSPARENT) {
									bottomIndex = row
									break
								}
							}
							if (row == topIndex) {
								break
							}
							row--
						}
					}
					// The width extends to rightIndex + 1 (one column of margin) unless rightIndex
					// is already the last or second-last column, in which case it runs to the
					// bitmap's edge. For example, with a width of 100 and ink in columns 10 to 20,
					// leftIndex is 9 and the width is 22 - 9 = 13, which covers columns 9 to 21.
					val croppedBitmap = Bitmap.createBitmap(
						bitmap,
						leftIndex,
						topIndex,
						(if (rightIndex != width && rightIndex + 1 != width) rightIndex + 2 else width) - leftIndex,
						(if (bottomIndex != height && bottomIndex + 1 != height) bottomIndex + 2 else height) - topIndex
					)
					callback(croppedBitmap)
				}
				cropBitmap(bitmap) { resultCallback(it) }
			}
			else {
				// The last argument is passed through to showCustomToast as 0.
				showCustomToast(this@ZSSDKDrawingPadActivity, getString(if(credentialFor == CredentialFor.SIGNATURE) R.string.zsign_sdk_drawing_pad_activity_signature_empty_message else R.string.zsign_sdk_drawing_pad_activity_initial_empty_message), 0)
			}
		}
		// The slots map to positions 0 to 3, which index viewModel.colorsList in the selection
		// observer.
		binding.drawingItem.drawingPadFirstColor.colorCircleParent.setOnClickListener {
			viewModel.selectColor(0)
		}
		binding.drawingItem.drawingPadSecondColor.colorCircleParent.setOnClickListener {
			viewModel.selectColor(1)
		}
		binding.drawingItem.drawingPadThirdColor.colorCircleParent.setOnClickListener {
			viewModel.selectColor(2)
		}
		binding.drawingItem.drawingPadRecentColor.colorCircleParent.setOnClickListener {
			viewModel.selectColor(3)
		}
		viewModel.getRepositoryData().observe(this) { colors: DomainRecentColors? -> handleRecentColors(colors) }
		binding.drawingView.isDrawn.observe(this) { isDrawn -> updateClearButton(isDrawn) }
		// Restores the last saved slot; its colour is applied once handleRecentColors registers
		// the selection observer.
		viewModel.selectColor(zssdk.getZSSDKRepository().getDrawingPadLastSelectedColor())

	}

	companion object{
		const val ARG_CREDENTIAL_FOR="arg_credential_for"
	}

	fun selectColor(position: Int) {
		viewModel.selectColor(position)
	}

	fun updateClearButton(isDrawn: Boolean) {
		val drawingPadClear = binding.drawingItem.drawingPadClear
		// An empty pad makes Clear unclickable and dims it to 40% opacity.
		drawingPadClear.isClickable = isDrawn
		drawingPadClear.alpha = if (isDrawn) 1.0f else 0.4f
	}

	fun handleRecentColors(colors: DomainRecentColors?) {
		if (colors == null) {
			addDefaultColors()
		} else {
			// Only the map's keys are used as colour codes, cast to Int after sorting.
			val profileRecentColorMap = colors.profileRecentColorMap
			if (profileRecentColorMap != null && profileRecentColorMap.isNotEmpty()) {
				viewModel.updateRecentColorMap(profileRecentColorMap)
				// Recent colour codes are the map's keys, ordered by ItemComparator
				val entries = ArrayList(profileRecentColorMap.entries)
				entries.sortWith(ItemComparator(8))
				val colorCodes = ArrayList<Int>()
				for (entry in entries) {
					colorCodes.add(entry.key as Int)
				}
				viewModel.colorsList.clear()
				viewModel.addColors(colorCodes)
				// With fewer than four recent colours, the defaults are appended so every slot has
				// a value. For example, two recent colours give slots showing recent1, recent2,
				// black and blue.
				if (colorCodes.size < 4) {
					addDefaultColors()
				}
			} else {
				addDefaultColors()
			}
		}
		// This assumes colorsList has at least four entries, which every branch above ensures by
		// adding recent or default colours.
		binding.drawingItem.drawingPadFirstColor.sdkColorCircle.setDrawableColor(viewModel.colorsList[0])
		binding.drawingItem.drawingPadSecondColor.sdkColorCircle.setDrawableColor(viewModel.colorsList[1])
		binding.drawingItem.drawingPadThirdColor.sdkColorCircle.setDrawableColor(viewModel.colorsList[2])
		binding.drawingItem.drawingPadRecentColor.sdkColorCircle.setDrawableColor(viewModel.colorsList[3])
		// The fourth slot's colour is recorded as the recent colour code.
		viewModel.recentColorCode = viewModel.colorsList[3]
		// The selected position indexes colorsList for the ink colour, and only the matching slot
		// shows its tick icon.
		viewModel.selectedColorPosition.observe(this) { position ->
			binding.drawingView.setDefaultColor(viewModel.colorsList[position!!])
			val drawingItem = binding.drawingItem
			drawingItem.drawingPadFirstColor.sdkColorCircleTickIcon.visibility = if (position == 0) View.VISIBLE else View.GONE
			drawingItem.drawingPadSecondColor.sdkColorCircleTickIcon.visibility = if (position == 1) View.VISIBLE else View.GONE
			drawingItem.drawingPadThirdColor.sdkColorCircleTickIcon.visibility = if (position == 2) View.VISIBLE else View.GONE
			drawingItem.drawingPadRecentColor.sdkColorCircleTickIcon.visibility = if (position == 3) View.VISIBLE else View.GONE
		}
	}
	/**
	 * These four colours fill the slots in order: black, blue, red, green.
	 */
	private fun addDefaultColors(){
		viewModel.colorsList.add(getColor(R.color.sign_sdk_black))
		viewModel.colorsList.add(getColor(R.color.zs_sdk_credential_blue_ink_color))
		viewModel.colorsList.add(getColor(R.color.zs_sdk_credential_red_ink_color))
		viewModel.colorsList.add(getColor(R.color.zs_sdk_credential_green_ink_color))
	}
}
