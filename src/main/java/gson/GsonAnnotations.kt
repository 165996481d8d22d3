package gson

// Gson's field annotations under the names the code uses.
typealias SerializedName = com.google.gson.annotations.SerializedName
typealias Expose = com.google.gson.annotations.Expose
