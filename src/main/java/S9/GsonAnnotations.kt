package S9

// Gson's field annotations under their shortened names.
typealias c_2 = com.google.gson.annotations.SerializedName
typealias a_2 = com.google.gson.annotations.Expose
typealias SerializedName = com.google.gson.annotations.SerializedName
typealias Expose = com.google.gson.annotations.Expose
