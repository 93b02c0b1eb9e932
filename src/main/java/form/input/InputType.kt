/*
 * Lists seven kinds of form input, such as text, email, date and file.
 */
package form.input

enum class InputType {
  TEXT,
  EMAIL,
  PHONE,
  DATE,
  SELECT,
  CHECKBOX,
  FILE,
}
