package input

/** Where input currently comes from (touch or keyboard), as InputHolder keeps it. */
interface InputSource {
    val kind: InputKind
}
