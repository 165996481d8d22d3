// The notes editor page: the functions the app's editor controller calls.
var editor = document.querySelector('.editor');

function setEditorContents(html) { editor.innerHTML = html; }

function getEditorContents() { return editor.innerHTML; }

function enterWriteMode() { editor.setAttribute('contenteditable', 'true'); }

function enterReadMode() { editor.setAttribute('contenteditable', 'false'); editor.blur(); }

function focusEditor() { editor.focus(); }

// image: {path, resourceId, width, height}; the image goes where the caret is, else at the end.
function insertImage(image) {
    var img = document.createElement('img');
    img.src = image.path;
    if (image.resourceId) img.setAttribute('data-resource-id', image.resourceId);
    if (image.width) img.width = image.width;
    if (image.height) img.height = image.height;
    var selection = window.getSelection();
    if (selection.rangeCount > 0 && editor.contains(selection.anchorNode)) {
        var range = selection.getRangeAt(0);
        range.deleteContents();
        range.insertNode(img);
    } else {
        editor.appendChild(img);
    }
}
