#!/bin/bash
# Until all of src/main/java compiles: hard-links the package folders named after the build folder into <build folder>/slice,
# and their tests from src/test/java into <build folder>/test-slice, which the build compiles in place of src/main/java and src/test/java (BUILD-NOTES, "Land green at every stop").
set -e
t=$1; shift
rm -rf $t/slice $t/test-slice; mkdir -p $t/slice $t/test-slice
for f in "$@"; do
  mkdir -p "$t/slice/$(dirname $f)"; cp -rl "src/main/java/$f" "$t/slice/$f"
  if [ -e "src/test/java/$f" ]; then mkdir -p "$t/test-slice/$(dirname $f)"; cp -rl "src/test/java/$f" "$t/test-slice/$f"; fi
done
