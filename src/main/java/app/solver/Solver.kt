// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.solver

/** A variable of the constraint solver with its strengths. */
abstract class SolverVar {
    abstract val strengths: FloatArray
}

/** The goal row of the constraint solver. */
abstract class GoalRow
