package docs

/** One row of a product's documents list: the camera card, a PDF, a video or a receipt. */
interface DocItem
